/*
 * WebPage loads a url in an embedded WebView below a back-navigation top bar, with a linear
 * progress bar shown while the page loads. Navigation requests from the page go to external
 * activities through ACTION_VIEW. A remembered chrome client writes load progress into state, and
 * that state decides whether the bar is drawn. When WebPage leaves composition, a DisposableEffect
 * returns WebViewDisposable, whose dispose calls showInterstitial.
 */
package ui.webpage

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.main.composedLoginModifier
import app.theme.Dimens
import app.ui.compose.NavBackTopBar
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState

@Composable
fun WebPage(title: String, url: String) {
    val context = LocalContext.current
    // Every link is opened in an external app instead of inside the page
    val client = object : AccompanistWebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest?
        ): Boolean {
            // If request is null, toString gives the text "null", and that text is parsed as the
            // Uri.
            val uriUrl = Uri.parse(request?.url.toString())
            val i = Intent(Intent.ACTION_VIEW, uriUrl)
            ContextCompat.startActivity(
                context,
                i,
                null
            )
            // Returning true tells the WebView the request was handled, so the page itself does
            // not navigate.
            return true
        }
    }
    // The key true never changes, so the effect starts once and its dispose runs only when WebPage
    // leaves composition.
    DisposableEffect(true) {
        WebViewDisposable(context)
    }
    // Holds load progress from 0 to 100. Starting at 0 keeps the bar visible until the first
    // progress callback.
    val progressBar = remember { mutableStateOf(0) }
    val chromeClient = remember {
        object : AccompanistWebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressBar.value = newProgress
            }
        }
    }
    Scaffold(
        modifier = composedLoginModifier(
            modifier = Modifier.fillMaxSize()
        ),
        topBar = {
            NavBackTopBar(title)
        },
        content = {
            Column(
                modifier =
                Modifier
                    .padding(top = it.calculateTopPadding())
                    .padding(horizontal = Dimens.spacingSmall)
            ) {
                // For example, progress 42 shows the bar and 100 hides it.
                if (progressBar.value < 100) {
                    LinearProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally),
                        color = MaterialTheme.colorScheme.primary
                    )
                }
                // onCreated turns on JavaScript and seeds progressBar from the WebView's current
                // progress.
                WebView(
                    state = rememberWebViewState(url), modifier = Modifier
                        .fillMaxSize(),
                    client = client,
                    chromeClient = chromeClient,
                    onCreated = {
                        it.settings.javaScriptEnabled = true
                        progressBar.value = it.progress
                    }
                )
            }
        })
}

/*
 * Shows one video screen: a top bar with a title, and below it either a spinner or a WebView for
 * the video at index. The list comes from the videos view model's state. EmptyTagged shows the
 * spinner, and ValueOnly builds the WebView. Any other state shows only the bar. The title starts
 * as "Videos" and is replaced by VideoWebViewSetup once the view is created.
 */
package app.ui.videos

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.di.ViewModelProviders
import app.blog.NoRedirectWebViewClient
import app.tagged.TaggedValue
import app.ui.compose.NavBackTopBar
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState

@Composable
fun VideosHome(index: Int) {
    val colorScheme = MaterialTheme.colorScheme
    val videosState = ViewModelProviders.VideosViewModel.current.videosState.collectAsState()
    val context = LocalContext.current
    // The key is a constant, so the effect is set up once each time the screen enters composition.
    // Its dispose runs when the screen leaves and calls showInterstitial.
    DisposableEffect(true) {
        DisposableContextEffect(context)
    }
    val title = remember { mutableStateOf("Videos") }
    Scaffold(
        modifier = Modifier.background(colorScheme.primary),
        topBar = {
            NavBackTopBar(
                title.value,
                contentColor = contentColorFor(colorScheme.primary),
                containerColor = MaterialTheme.colorScheme.surface
            )
        }
    ) { paddingValues ->
        Column(modifier = Modifier.padding(top = paddingValues.calculateTopPadding())) {
            if (videosState.value is TaggedValue.EmptyTagged) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = MaterialTheme.colorScheme.primary
                )
            }
            if (videosState.value is TaggedValue.ValueOnly<*>) {
                val items = videosState.value.value
                // The state starts with an empty URL, because the onCreated callback loads the
                // content instead of this state.
                val webViewState = rememberWebViewState("")
                WebView(
                    state = webViewState,
                    modifier = Modifier.fillMaxSize(),
                    onCreated = VideoWebViewSetup(items, index, title),
                    client = NoRedirectWebViewClient()
                )
            }
        }
    }
}

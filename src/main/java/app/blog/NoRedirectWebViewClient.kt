package app.blog

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient

class NoRedirectWebViewClient : AccompanistWebViewClient() {
    // Keeps the WebView from navigating to any link.
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = true
}

package app.ui.videos

import android.webkit.WebView
import android.webkit.WebViewClient

// Keeps the embedded player from navigating anywhere else
class BlockingWebViewClient : WebViewClient() {
    /**
     * Returning true cancels every navigation the page starts, so the view stays on the loaded
     * markup.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: String): Boolean {
        return true;
    }
}

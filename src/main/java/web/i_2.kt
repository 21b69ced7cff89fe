package web

import android.webkit.WebView
import im.d0_2

/**
 * Loads the state's current content into the WebView and updates the navigator's back and forward states.
 *
 */
class i_2(
    val b: Boolean,
    val c: m_2,
    val d: WebViewNavigator,
): (WebView) -> Unit {

    override fun invoke(webView: WebView) {
        // When b is true, nothing is loaded and the navigator's states stay untouched.
        if (!b) {
            when (val currentContent = c.a.value) {
                is d_2.b_2 -> {
                    val url = currentContent.a
                    // Skips empty URLs and the page already shown, so repeated calls don't reload
                    // the same page.
                    if (url.isNotEmpty() && url != webView.url) {
                        webView.loadUrl(url, d0_2.m0(currentContent.b))
                    }
                }
                is d_2.a_2 -> {
                    // Data content loads with no base or history URL.
                    webView.loadDataWithBaseURL(
                        /* baseUrl = */ null,
                        /* data = */ currentContent.a,
                        /* mimeType = */ null,
                        /* encoding = */"utf-8",
                        /* historyUrl = */ null
                    )
                }
            }
            // Mirror the WebView's back and forward availability on the navigator
            d.c.value = webView.canGoBack()
            d.d.value = webView.canGoForward()
        }
    }
}

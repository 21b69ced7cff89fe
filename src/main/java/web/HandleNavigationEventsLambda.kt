package web

import android.webkit.WebView
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the navigator's events and applies each one to the WebView
 *
 * @param webView The WebView
 */
internal suspend fun WebViewNavigator.handleNavigationEvents(webView: WebView) =
    b.collect(object: FlowCollector<WebViewNavigator.a_2> {
        override suspend fun emit(value: WebViewNavigator.a_2) {
            // Dispatch is by ordinal, so reordering a_2's constants changes which action runs;
            // ordinals above 3 do nothing.
            when (value.ordinal) {
                0 -> {
                    webView.goBack()
                }
                1 -> {
                    webView.goForward()
                }
                2 -> {
                    webView.reload()
                }
                3 -> {
                    webView.stopLoading()
                }
            }
        }
    }
)

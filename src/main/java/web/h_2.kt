/*
 * Builds the WebView when invoked with a Context, using b if it is set and a plain WebView
 * otherwise. It then passes the view to c, sets its layout params from d, installs e and f as the
 * chrome and view clients, and stores the view in g.value.
 */
package web

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import b0.o_2
import s0.g1_2

/**
 * Factory for creating WebView instances
 *
 */
class h_2(
    val b: ((Context) -> WebView)?,
    val c: (WebView) -> Unit,
    val d: o_2,
    val e: a_2,
    val f: b_2,
    val g: g1_2<WebView>,
): (Context) -> WebView {

    override fun invoke(context: Context): WebView {
        val webView = b?.invoke(context) ?: WebView(context)
        c(webView)
        val sizeBehavior = d
        // Each dimension becomes MATCH_PARENT when its check on d's value passes, and WRAP_CONTENT
        // otherwise.
        val width = if (v2.a_2.f(sizeBehavior.a()))
            ViewGroup.LayoutParams.MATCH_PARENT
        else
            ViewGroup.LayoutParams.WRAP_CONTENT

        val height = if (v2.a_2.e(sizeBehavior.a()))
            ViewGroup.LayoutParams.MATCH_PARENT
        else
            ViewGroup.LayoutParams.WRAP_CONTENT

        webView.layoutParams = ViewGroup.LayoutParams(width, height)
        webView.webChromeClient = e
        webView.webViewClient = f
        // Set last, so g only ever holds a fully configured view.
        g.value = webView
        return webView
    }
}

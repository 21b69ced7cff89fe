/*
 * Prepares a newly created WebView to show one embedded video. It takes the first video of the
 * entry at index, copies its title into the shared title state and loads its embed markup as
 * inline HTML. It serves as the onCreated callback of the WebView in VideosHome.
 */
package app.ui.videos

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.norvino.sportvectru.data.models.videos.VideoResponseItem
import com.norvino.sportvectru.data.models.videos.VideosItem

class VideoWebViewSetup(
    private val items: List<VideoResponseItem>?,
    private val index: Int,
    private val title: MutableState<String>
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        // Only the first video of the chosen entry is used; an entry without videos loads nothing.
        val video: VideosItem? = items?.get(index)?.videos?.getOrNull(0)
        if (video != null) {
            // Writing the shared state makes the top bar in VideosHome show this video's title
            // instead of "Videos".
            title.value = video.title
            // Strip the responsive wrapper around the embed markup
            val html = video.embed
                .replace(
                    "<div style='width:100%;height:0px;position:relative;padding-bottom:56.250%;background:#000;'>",
                    ""
                )
                .replace("</div>", "")
            val settings = webView.settings
            settings.javaScriptCanOpenWindowsAutomatically = true
            webView.webChromeClient = WebChromeClient()
            settings.javaScriptEnabled = true
            settings.builtInZoomControls = true
            // The override in this client returns true, so links inside the loaded markup do not
            // move the view elsewhere.
            webView.webViewClient = BlockingWebViewClient()
            webView.loadData(html, "text/html", "utf-8")
        }
    }
}

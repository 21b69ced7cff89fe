/*
 * Sets up a WebView to show the first blog item's rendered HTML. Jsoup parses the content and
 * collects image URLs from source srcset attributes. It writes those URLs into placeholder img
 * tags in order and adds width and color attributes. It then cleans the body through an extended
 * relaxed safelist and loads the result as text/html with no base URL. The progress state is set
 * once, from the WebView's progress at setup time.
 */
package app.blog

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norvino.sportvectru.data.models.blog.BlogItem
import app.tagged.TaggedValue
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist

/**
 * A null or empty list, or missing content, becomes an empty div, so the WebView still loads a
 * page.
 */
fun BlogWebViewSetup(
    webViewProgress: MutableState<Int>,
    data: State<TaggedValue<List<BlogItem>>>
): WebView.() -> Unit = {
    // üîπ Setari JavaScript & fisiere
    settings.javaScriptEnabled = true
    settings.allowFileAccess = true
    settings.blockNetworkImage = false

    // üîπ Progres initial
    webViewProgress.value = progress

    // üîπ Construim HTML-ul din blog
    val htmlContent = (data.value.value?.get(0)?.content?.rendered ?: "")
        .let { "<div>$it</div>" }

    // üîπ Extragem sursele imaginilor
    val imageSources = mutableListOf<String>()
    val document = Jsoup.parse(htmlContent)
    val elements = document.getElementsByTag("source")
    for (el in elements) {
        val srcset = el.attr("srcset")
        if (srcset.isNotEmpty()) {
            // Keeps only the URL of the second srcset candidate: "a.jpg 1x, img/b.jpg 2x" gives
            // "img/b.jpg". A srcset with a single candidate fails the size check and is skipped.
            val parts = srcset.split(", ")
            if (parts.isNotEmpty() && parts.size > 1) {
                val src = parts[1].split(" ")
                val name = src[0].split("/").last()
                // Removes duplicates by file name. "img/b.jpg" is dropped if any stored URL
                // already contains "b.jpg", and the list keeps first-seen order.
                if (imageSources.none { it.contains(name) }) {
                    imageSources.add(src[0])
                }
            }
        }
    }

    // üîπ Inlocuim placeholder-ele cu imaginile reale
    val imgElements = document.getElementsByTag("img")
    var placeholderIndex = 0
    for (el in imgElements) {
        // Placeholders are recognised only by this exact class. Other img tags stay as they are
        // and use up no source.
        val isPlaceholder = el.hasClass("base_1emrqjj-o_O-initial_fzbddc-o_O-style_1a1csmw")
        if (isPlaceholder) {
            // The index advances on every placeholder, so the nth placeholder gets the nth
            // collected URL. Once the list runs out, later placeholders keep their original src.
            val src = imageSources.getOrNull(placeholderIndex++)
            if (src != null) {
                el.attr("src", src)
                el.attr("width", "100%")
                el.attr("style", "object-fit:contain;")
            }
        }
    }

    // üîπ Stilizam diverse elemente HTML
    listOf("div", "p", "iframe").forEach { tag ->
        document.getElementsByTag(tag).forEach { el ->
            if (tag != "p") el.attr("width", "100%")
            if (tag == "div" || tag == "p") el.attr("color", "white")
            if (tag == "iframe") el.attr("object-fit", "contain")
        }
    }

    // üîπ Incarcam continutul final
    val finalHtml = Jsoup.clean(document.body().html(), blogContentSafelist())
    settings.apply {
        javaScriptCanOpenWindowsAutomatically = true
        webChromeClient = WebChromeClient()
        javaScriptEnabled = true
        builtInZoomControls = true
    }

    loadDataWithBaseURL(null, finalHtml, "text/html", "UTF-8", null)
}

/**
 * Starts from Jsoup's relaxed list and adds the media tags and attributes set above. This lets
 * width, color, style and class survive cleaning on every tag, and limits iframe src to http and
 * https.
 */
private fun blogContentSafelist(): Safelist = Safelist.relaxed()
    .addTags("iframe", "figure", "figcaption", "picture", "source", "hr")
    .addAttributes(":all", "width", "color", "style", "class")
    .addAttributes("iframe", "src", "height", "allow", "allowfullscreen", "frameborder", "object-fit")
    .addAttributes("source", "srcset", "type", "media", "sizes")
    .addAttributes("img", "srcset", "sizes")
    .addProtocols("iframe", "src", "http", "https")

/*
 * Callable composable that draws a ThumbnailImage for the given URL with the given modifier.
 */
package app.blog.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class FirstScreenComposable(
    private val modifier: Modifier,
    private val url: String
) {
    @Composable
    operator fun invoke() {
        ThumbnailImage(modifier, url)
    }
}

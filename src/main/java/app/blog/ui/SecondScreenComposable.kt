/*
 * Callable composable that draws a WideThumbnailImage for the given URL with the given modifier.
 */
package app.blog.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SecondScreenComposable(
    private val modifier: Modifier,
    private val url: String
) {
    @Composable
    operator fun invoke() {
        WideThumbnailImage(modifier, url)
    }
}

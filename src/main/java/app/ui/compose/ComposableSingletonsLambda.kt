package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * One shared lambda instance, so every caller passes the same object.
 */
object ComposableSingletonsJ {
    // Row content that draws nothing
    val instance: @Composable RowScope.() -> Unit = {}

}

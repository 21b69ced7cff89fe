/*
 * Sets the colours of the status and navigation bars; callers who omit the optional arguments get
 * the defaults below.
 */
package app.ui.systembars

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

interface SystemBarsController {
    /**
     * Dark icons are the default when luminance is above 0.5. For example, white (1.0) gives dark
     * icons and black (0.0) gives light ones.
     */
    fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5f,
        transformColorForLightContent: (Color) -> Color = scrimTransform
    )

    fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5f,
        darkScrimEnabled: Boolean = true,
        transformColorForLightContent: (Color) -> Color = scrimTransform
    )
}

/*
 * Applies bar colours and icon appearance to one window through WindowInsetsControllerCompat. If
 * the window is null, every call below is skipped by safe calls, so nothing changes.
 */
package app.ui.systembars

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat

class WindowSystemBarsController(
    val view: View,
    val window: Window?
) : SystemBarsController {

    /**
     * This is null when there is no window, which makes each controller call below a no-op.
     */
    val controller = window?.let { WindowInsetsControllerCompat(it, view) }

    override fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        // The icon flag is set before the colour so that the check below can read back the value
        // the controller reports.
        controller?.isAppearanceLightStatusBars = darkIcons
        window?.also {
            var modColor = color
            // Without light status bar icons, transform the color to keep contrast
            if (darkIcons && controller?.isAppearanceLightStatusBars != true) {
                modColor = transformColorForLightContent(color)
            }
            it.statusBarColor = modColor.toArgb()
        }
    }

    override fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        darkScrimEnabled: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        controller?.isAppearanceLightNavigationBars = darkIcons
        // isNavigationBarContrastEnforced exists only from API 29, so older versions skip it.
        // darkScrimEnabled defaults to true.
        if (Build.VERSION.SDK_INT >= 29) {
            window?.isNavigationBarContrastEnforced = darkScrimEnabled
        }
        window?.also {
            var modColor = color
            // Without light navigation bar icons, transform the color to keep contrast
            if (darkIcons && controller?.isAppearanceLightNavigationBars != true) {
                modColor = transformColorForLightContent(color)
            }
            // Converts the Compose colour to the ARGB int that the window expects.
            it.navigationBarColor = modColor.toArgb()
        }
    }
}

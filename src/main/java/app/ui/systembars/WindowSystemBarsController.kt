package app.ui.systembars

import android.os.Build
import android.view.View
import android.view.Window
import b4.p2_2
import app.colorspace.t_2

class WindowSystemBarsController(
    val view: View,
    val window: Window?
) : SystemBarsController {

    /**
     * Null when window is null, so both setters then change nothing.
     */
    val controller = window?.let { p2_2(view, it) }

    override fun setStatusBarColor(
        color: Long,
        darkIcons: Boolean,
        transformColorForLightContent: (t_2) -> t_2
    ) {
        // Icons are requested before the check below, which reads the controller state after this
        // call.
        controller?.a?.d(darkIcons)
        window?.also {
            var modColor = color
            // Without light status bar icons, transform the color to keep contrast
            if (darkIcons && controller?.a?.b() != true) {
                modColor = transformColorForLightContent(t_2(color)).a
            }
            it.statusBarColor = a0.m_2.g0(modColor)
        }
    }

    override fun setNavigationBarColor(
        color: Long,
        darkIcons: Boolean,
        darkScrimEnabled: Boolean,
        transformColorForLightContent: (t_2) -> t_2
    ) {
        controller?.a?.c(darkIcons)
        // isNavigationBarContrastEnforced exists only from API 29; older versions skip the scrim
        // setting.
        if (Build.VERSION.SDK_INT >= 29) {
            window?.isNavigationBarContrastEnforced = darkScrimEnabled
        }
        window?.also {
            var modColor = color
            // Without light navigation bar icons, transform the color to keep contrast
            if (darkIcons && controller?.a?.a() != true) {
                modColor = transformColorForLightContent(t_2(color)).a
            }
            it.navigationBarColor = a0.m_2.g0(modColor)
        }
    }
}

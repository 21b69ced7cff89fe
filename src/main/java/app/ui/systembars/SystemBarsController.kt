package app.ui.systembars

import app.colorspace.t_2

/**
 * Callers supply a color and an icon choice; the transform is used when dark icons are requested
 * but not reported as shown.
 */
interface SystemBarsController {
    fun setStatusBarColor(
        color: Long,
        darkIcons: Boolean,
        transformColorForLightContent: (t_2) -> t_2
    )

    fun setNavigationBarColor(
        color: Long,
        darkIcons: Boolean,
        darkScrimEnabled: Boolean,
        transformColorForLightContent: (t_2) -> t_2
    )
}

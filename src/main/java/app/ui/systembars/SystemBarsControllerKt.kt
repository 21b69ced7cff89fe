package app.ui.systembars

import a2.b1_2
import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import app.colorspace.t_2
import s0.j_2
import y2.r_2

val defaultScrimColor: Long = a0.m_2.a(0.0f, 0.0f, 0.0f, 0.3f, l1.e_2.c)

/**
 * Blends defaultScrimColor with the incoming color; used as the fallback transform when dark icons
 * cannot be shown.
 */
val scrimTransform: (t_2) -> t_2 = {
    t_2(a0.m_2.p(defaultScrimColor, it.a))
}

fun rememberSystemBarsController(composer: j_2): WindowSystemBarsController {
    composer.t(-715745933)
    composer.t(1009281237)
    val localView = b1_2.f_4
    // Window of the hosting dialog, else of the nearest Activity
    val viewParent = (composer.y(localView) as View).parent
    var window: Window? =
        if (viewParent is r_2) viewParent.getWindow_2() else null
    // Unwraps ContextWrapper layers until an Activity is found; stops with a null window if the
    // chain ends on a non-wrapper context.
    if (window == null) {
        var context = (composer.y(localView) as View).context
        while (true) {
            if (context is Activity) {
                window = context.window
                break
            }
            context = if (context is ContextWrapper) {
                context.baseContext
            } else {
                break
            }
        }
    }
    composer.J()
    val view = composer.y(b1_2.f_4) as View
    composer.t(511388516)
    // A new controller is built only when view or window changed or nothing is stored yet;
    // otherwise the stored one is reused.
    val changed = composer.K(view) or composer.K(window)
    var controller = composer.u()
    if (changed || controller === j_2.a_2.a) {
        controller = WindowSystemBarsController(view, window)
        composer.o(controller)
    }
    composer.J()
    val systemBarsController = controller as WindowSystemBarsController
    composer.J()
    return systemBarsController
}

/*
 * Builds a system-bar controller for the current Compose view. It takes the window from a dialog
 * parent if there is one, otherwise from the nearest Activity, and adds a helper that gives both
 * bars one colour.
 */
package app.ui.systembars

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

/**
 * This is black at 30% alpha. Laid over white by compositeOver, each channel becomes 0×0.3 + 1×0.7
 * = 0.7, a light grey.
 */
val defaultScrimColor: Color = Color(0.0f, 0.0f, 0.0f, 0.3f)

val scrimTransform: (Color) -> Color = {
    defaultScrimColor.compositeOver(it)
}

@Composable
fun rememberSystemBarsController(): WindowSystemBarsController {
    val localView = LocalView
    // Window of the hosting dialog, else of the nearest Activity
    val viewParent = localView.current.parent
    // A dialog's own window takes priority, so bars drawn inside a dialog change that dialog's
    // window.
    var window: Window? =
        if (viewParent is DialogWindowProvider) viewParent.window else null
    if (window == null) {
        var context = localView.current.context
        // Unwraps ContextWrapper layers until an Activity turns up. A context that is neither an
        // Activity nor a wrapper ends the loop with window still null.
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
    val view: View = LocalView.current
    // The controller is remembered per view and window pair and is rebuilt only when one of them
    // changes.
    val systemBarsController = remember(view, window) { WindowSystemBarsController(view, window) }
    return systemBarsController
}

/**
 * Both system bars in one colour; the disposal effects of SavedNews and the player screen reset them with it.
 */
fun SystemBarsController.applySystemBarsColor(color: Color, darkIcons: Boolean = color.luminance() > 0.5f) {
    // The darkIcons value is worked out once and passed to both bars, so their icon styles always
    // match.
    setStatusBarColor(color, darkIcons)
    setNavigationBarColor(color, darkIcons)
}

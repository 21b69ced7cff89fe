/*
 * Disposal handle that resets the navigation bar to the surface color with !darkTheme. This
 * matches SavedNews's non-selection branch.
 */
package app.feed.ui

import androidx.compose.runtime.DisposableEffectResult
import app.ui.systembars.SystemBarsController
import app.theme.ColorTokens

class SelectionEffectHandle(
    private val controller: SystemBarsController,
    private val darkTheme: Boolean,
) : DisposableEffectResult {
    override fun dispose() {
        controller.setNavigationBarColor(ColorTokens.colorSurface, !darkTheme)
    }
}

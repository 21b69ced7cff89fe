/*
 * When disposed, reapplies the system bars color ColorTokens.colorRipple. It passes the negation
 * of the hidden flag captured at construction, so hidden true gives false.
 */
package app.feed.ui

import androidx.compose.runtime.DisposableEffectResult
import app.theme.ColorTokens
import app.ui.systembars.applySystemBarsColor
import app.ui.systembars.SystemBarsController

class FlagDisposableEffect(
    private val handle: SystemBarsController,
    private val hidden: Boolean,
) : DisposableEffectResult {

    override fun dispose() {

        handle.applySystemBarsColor(
            ColorTokens.colorRipple,
            !hidden,
        )
    }

}

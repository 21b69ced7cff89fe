/*
 * Serves as the cleanup result of a disposable effect. When the effect leaves composition, it
 * applies the ripple color token to the system bars and passes the negation of detach.
 */
package app.matchstats

import androidx.compose.runtime.DisposableEffectResult
import app.theme.ColorTokens
import app.ui.systembars.SystemBarsController
import app.ui.systembars.applySystemBarsColor

class SubscriptionEffect(private val subscription: SystemBarsController,private val detach: Boolean
) : DisposableEffectResult {

    override fun dispose() {
        with(subscription) { applySystemBarsColor(ColorTokens.colorRipple, !detach) }
    }

}

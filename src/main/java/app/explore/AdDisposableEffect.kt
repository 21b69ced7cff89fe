/*
 * Shows an interstitial ad, with bypass false and an empty callback, when the Compose effect is
 * disposed.
 */
package app.explore

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import app.inappreview.showInterstitial

class AdDisposableEffect(private val context: Context) : DisposableEffectResult {
    override fun dispose() {
        showInterstitial(context, bypass = false) {}
    }
}

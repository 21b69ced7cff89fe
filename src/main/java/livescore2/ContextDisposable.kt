package livescore2

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import app.inappreview.showInterstitial

/**
 * Disposable effect result that shows an interstitial ad when disposed.
 */
class ContextDisposable(private val context: Context) : DisposableEffectResult {
    override fun dispose() {
        // Fires every time the effect leaves composition, passing the shared no-op lambda.
        showInterstitial(context, bypass = false, UnitLambda)
    }
}

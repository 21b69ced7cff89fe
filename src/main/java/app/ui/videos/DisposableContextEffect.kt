/*
 * When the composition that owns this effect leaves, it calls showInterstitial with the context,
 * false and a callback that does nothing.
 */
package app.ui.videos

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import app.inappreview.showInterstitial

class DisposableContextEffect(private val context: Context) : DisposableEffectResult {
    override fun dispose() {
        val function = NoOpAction
        showInterstitial(context, false, function)
    }
}

/*
 * When the owning disposable effect is disposed, it calls showInterstitial with bypass false and
 * an empty completion lambda.
 */
package app.matchstats

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import app.inappreview.showInterstitial

private class ContextCleanupEffect(private val context: Context) : DisposableEffectResult {
    override fun dispose() {
        showInterstitial(context, bypass = false) {}
    }
}

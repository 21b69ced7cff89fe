/*
 * Disposal handle that calls showInterstitial with the held context, false and a no-op callback.
 */
package app.feed.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import app.inappreview.showInterstitial

class ContextDisposableEffectHandle(
    private val context: Context,
) : DisposableEffectResult {
    override fun dispose() {
        showInterstitial(context, false, NoOpAction2)
    }
}

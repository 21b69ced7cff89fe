/*
 * When disposed, calls showInterstitial with the held context, false, and NoOpAction as a callback
 * that does nothing.
 */
package app.feed.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import app.inappreview.showInterstitial

class ContextDisposableEffect(private val context: Context) : DisposableEffectResult {

    override fun dispose() {

        showInterstitial(context, false, NoOpAction)
    }

}

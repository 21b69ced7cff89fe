/*
 * When the effect is disposed, calls showInterstitial with bypass false and a no-op dismissal
 * callback.
 */
package ui.webpage

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import app.inappreview.showInterstitial

internal class WebViewDisposable(val context: Context) :
    DisposableEffectResult {
    override fun dispose() {
        showInterstitial(context = context, bypass = false, onAdDismissed = {})
    }

}

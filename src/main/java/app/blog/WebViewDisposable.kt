/*
 * Builds the cleanup for a DisposableEffect. Nothing runs at setup; when the effect leaves
 * composition, showInterstitial is called with the context, false and NoOpAction.
 */
package app.blog

import app.inappreview.showInterstitial
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

fun WebViewDisposable(context: Context): DisposableEffectResult {
    return object : DisposableEffectResult {
        override fun dispose() {
            // Runs when the composable is removed
            showInterstitial(context, false, NoOpAction)
        }
    }
}

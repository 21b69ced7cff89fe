/*
 * Returns a DisposableEffect body whose cleanup is WebViewDisposable for the given context.
 */
package app.blog

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

fun DisposableEffectFactory(context: Context): (DisposableEffectScope) -> DisposableEffectResult {
    return {
        WebViewDisposable(context)
    }
}

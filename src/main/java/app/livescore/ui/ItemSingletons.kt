/*
 * Provides three separate lazy-list item lambdas, each drawing a rectangle banner with a null
 * argument. Each is created once with the object.
 */
package app.livescore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.inappreview.showRectangleBanner

// Lazy-list item lambdas that show a rectangle banner
internal object ItemSingletons {
    /**
     * All three bodies are identical; the lambdas differ only as distinct instances.
     */
    internal val placeholderItemOne: @Composable LazyItemScope.() -> Unit = {
        showRectangleBanner(null)
    }

    internal val placeholderItemTwo: @Composable LazyItemScope.() -> Unit = {
        showRectangleBanner(null)
    }

    internal val placeholderItemThree: @Composable LazyItemScope.() -> Unit = {
        showRectangleBanner(null)
    }
}

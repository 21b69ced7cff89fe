/*
 * Holds one composable item body, created once, that shows the full-width no-data empty state
 * titled "Saved News". BlogListBuilder uses it as its only row when its list is empty.
 */
package app.feed.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.emptystate.NoDataEmptyState

internal object SavedNewsContent {

    val savedNewsContent: @Composable LazyItemScope.() -> Unit = {

        NoDataEmptyState(
            modifier = Modifier.fillMaxWidth(),
            title = "Saved News",
        )
    }
}

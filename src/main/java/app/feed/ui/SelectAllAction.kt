/*
 * Sets the flag to true only when the list has items. In SavedNews that flag opens the removal
 * dialog, so an empty selection opens nothing.
 */
package app.feed.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.norvino.sportvectru.data.models.blog.BlogItem

class SelectAllAction(
    private val items: SnapshotStateList<BlogItem>,
    private val selected: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (items.isNotEmpty()) selected.value = true
    }
}

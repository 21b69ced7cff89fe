/*
 * Builds lazy-list rows for saved blog items, or one empty-state row when the list is empty. A tap
 * opens the item, unless selection mode is on; then the tap toggles the item in the shared
 * selected list. A long press turns selection mode on and selects that item. The caller owns the
 * selected list and the mode flag and may read them elsewhere.
 */
package app.feed.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.blog.ui.openNews
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

class BlogListBuilder(
    private val itemsState: State<List<BlogItem>>,
    private val selectedItems: SnapshotStateList<BlogItem>,
    private val selectedState: MutableState<Boolean>,
    private val viewModel: AppViewModel,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {

        // Read once, so the empty check and the rows use the same list.
        val list = itemsState.value

        if (list.isEmpty()) {

            // List is empty, show our empty state
            scope.item(content = SavedNewsContent.savedNewsContent)

        } else {

            // List is NOT empty, show the data
            scope.itemsIndexed(list) { index, item ->

                SavedNewsItem(
                    item = item,
                    position = index,
                    onClick = {
                        if (selectedState.value) {
                            // Membership uses BlogItem equality, so equal items count as the same
                            // selection.
                            if (item in selectedItems) {
                                selectedItems.remove(item)
                            } else {
                                selectedItems.add(item)
                            }
                        } else {
                            openNews(viewModel, item)
                        }
                    },
                    selectionMode = item in selectedItems,
                    onSelect = {
                        if (!selectedState.value) {
                            // Long press only starts selection mode. While the mode is already on
                            // it does nothing, and taps handle the toggling.
                            selectedState.value = true
                            selectedItems.add(item)
                        }
                    },
                )
            }
        }
    }
}

/*
 * Builds lazy-list rows for saved fixtures, or one empty-state row when the list is empty. A click
 * opens match tracking, unless selection mode is on; then the click toggles the fixture in the
 * shared selected list. A long click turns selection mode on and selects that fixture. The caller
 * owns the selected list and the mode flag, and other actions read them.
 */
package app.feed.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import livescore2.trackMatchView

class FixtureListBuilder(
    private val itemsState: State<List<FixtureResponseItem>>,
    private val selectedItems: SnapshotStateList<FixtureResponseItem>,
    private val selectedState: MutableState<Boolean>,
    private val viewModel: AppViewModel,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {

        // Read once, so the empty check and the rows use the same list.
        val list = itemsState.value

        if (list.isEmpty()) {

            // List is empty, show our empty state
            scope.item(content = SavedFixturesContent.savedFixturesContent)

        } else {

            // List is NOT empty, show the data
            scope.itemsIndexed(list) { index, item ->

                FixtureItem(
                    fixture = item,
                    index = index,
                    onItemClick = {
                        if (selectedState.value) {
                            // Membership uses FixtureResponseItem equality, so equal fixtures
                            // count as one selection.
                            if (item in selectedItems) {
                                selectedItems.remove(item)
                            } else {
                                selectedItems.add(item)
                            }
                        } else {
                            trackMatchView(viewModel, item)
                        }
                    },
                    isItemSelected = item in selectedItems,
                    onItemLongClick = {
                        if (!selectedState.value) {
                            // Long click only starts selection mode. While the mode is already on
                            // it does nothing, and clicks handle the toggling.
                            selectedState.value = true
                            selectedItems.add(item)
                        }
                    },
                )
            }
        }
    }
}

/*
 * Sets the held flag to true only when the fixture list has at least one item. With an empty list
 * the flag keeps whatever value it had.
 */
package app.feed.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

class ShowIfNotEmptyAction(
    private val items: SnapshotStateList<FixtureResponseItem>,
    private val state: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {

        if (!items.isEmpty()) {
            state.value = true
        }
    }

}

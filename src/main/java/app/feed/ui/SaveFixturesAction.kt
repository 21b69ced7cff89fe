/*
 * Passes the selected fixtures to the view model's deleteFixtures. It then sets the held flag to
 * false and shows the prepared toast, in that order, on every invoke.
 */
package app.feed.ui

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

class SaveFixturesAction(
    private val viewModel: UserOnlineDataSourceViewModel,
    private val items: SnapshotStateList<FixtureResponseItem>,
    private val state: MutableState<Boolean>,
    private val toast: Toast,
) : Function0<Unit> {

    override fun invoke() {

        viewModel.deleteFixtures(items)

        // Runs only after deleteFixtures returns, so an exception there leaves the flag set and
        // shows no toast.
        state.value = false

        toast.show()
    }

}

/*
 * Stores the arguments for launchFavouriteCheck so that run() can start it later; nothing is
 * launched at construction.
 */
package livescore2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope
import app.tagged.TaggedValue

class FixtureUpdateTask(
    private val coroutineScope: CoroutineScope,
    private val isLive: State<Boolean>,
    private val fixtureState: State<TaggedValue<FixtureResponseItem>>,
    private val viewModel: UserOnlineDataSourceViewModel,
    private val loadingState: MutableState<Boolean>
) {
    fun run() {
        // Arguments are matched by name: isLive goes to isLoggedIn and loadingState to
        // isFavourite, so callers must supply values with those meanings.
        launchFavouriteCheck(
            coroutineScope = coroutineScope,
            isLoggedIn = isLive,
            fixtureState = fixtureState,
            favouriteDataSourceViewModel = viewModel,
            isFavourite = loadingState
        )
    }
}

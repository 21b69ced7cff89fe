/*
 * Wraps a favourite click as a no-argument function object: each call reads the current fixture
 * from fixtureState and, if one is present, launches addToFavouriteSuspendLambda in scope with the
 * view models and callback.
 */
package livescore2

import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.tagged.TaggedValue

class AddToFavouriteAction(
    private val fixtureState: State<TaggedValue<FixtureResponseItem>>,
    private val scope: CoroutineScope,
    private val userOnlineViewModel: UserOnlineDataSourceViewModel,
    private val appViewModel: AppViewModel,
    private val onSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The state is read when the click happens, not at construction, so the latest fixture is
        // used; a null value makes the click do nothing.
        fixtureState.value.value?.let { fixture ->
            scope.launch {
                addToFavouriteSuspendLambda(
                    userOnlineViewModel, fixture, appViewModel, onSuccess
                )
            }
        }
    }
}

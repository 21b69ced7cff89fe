/*
 * Pick which favourite button to show for an AnimatedContent target: FavouriteButton when the
 * target is false, FilledFavouriteButton when it is true. Both buttons receive the same blog item
 * state and view models. Both click actions call checkIfInFavourites with the shared scope,
 * loading flag, items state and sheet visibility. The two states differ only in which button is
 * drawn, not in what a click does.
 */
package app.blog

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope

class NewsPagerContent(
    private val itemsState: State<TaggedValue<List<BlogItem>>>,
    private val viewModel: UserOnlineDataSourceViewModel,
    private val appViewModel: AppViewModel,
    private val scope: CoroutineScope,
    private val isLoading: State<Boolean>,
    private val showSheet: MutableState<Boolean>
) {
    @Composable
    operator fun AnimatedContentScope.invoke(targetState: Boolean) {
        // targetState comes from the enclosing AnimatedContent, so switching it animates between
        // the two buttons.
        if (!targetState) {
            FavouriteButton(
                state = itemsState,
                viewModel = viewModel,
                appViewModel = appViewModel,
                action = {

                    checkIfInFavourites(scope, isLoading, itemsState, viewModel, showSheet)
                }
            )
        } else {

            FilledFavouriteButton(itemsState, viewModel, appViewModel, action = {
                checkIfInFavourites(scope, isLoading, itemsState, viewModel, showSheet)
            })
        }
    }
}

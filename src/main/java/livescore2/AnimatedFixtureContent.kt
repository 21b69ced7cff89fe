/*
 * Chooses how a fixture's favourite heart is drawn inside an AnimatedContent block. The Boolean
 * the caller passes picks an outline heart when false or a filled heart when true. Both icons get
 * the same click handler, which calls launchFavouriteCheck with the scope, states and view model
 * stored in the constructor. Holding these in the class lets invoke be passed straight in as the
 * animated content.
 */
package livescore2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope
import app.tagged.TaggedValue

class AnimatedFixtureContent(
    private val fixtureState: State<TaggedValue<FixtureResponseItem>>,
    private val viewModel: UserOnlineDataSourceViewModel,
    private val appViewModel: AppViewModel,
    private val scope: CoroutineScope,
    private val isLoading: State<Boolean>,
    private val isVisible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        p1: AnimatedContentScope,
        p2: Boolean
    ) {
        // p2 is the animated target state, and p1 is not read, so the branch depends only on that
        // flag.
        if (!p2) {
            ViewHeartIcon(fixtureState, viewModel, appViewModel) {
                launchFavouriteCheck(
                    scope
                    , isLoading, fixtureState,
                    viewModel, isVisible
                )
            }
        } else {
            ViewFilledHeartIcon(fixtureState, viewModel, appViewModel) {
                // This call is the same as the one in the other branch, so a click acts alike
                // whichever heart is shown.
                launchFavouriteCheck(
                    scope
                    , isLoading, fixtureState,
                    viewModel, isVisible
                )
            }
        }
    }
}

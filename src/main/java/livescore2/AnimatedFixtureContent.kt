package livescore2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function4
import resource.Result

class AnimatedFixtureContent(
    private val fixtureState: State<Result<FixtureResponseItem>>,
    private val viewModel: UserOnlineDataSourceViewModel,
    private val appViewModel: AppViewModel,
    private val scope: CoroutineScope,
    private val isLoading: State<Boolean>,
    private val isVisible: MutableState<Boolean>
) : Function4<AnimatedContentScope, Boolean, Composer?, Int, Unit> {
    /**
     * p2 is the target state of the surrounding AnimatedContent. False shows the outline heart and
     * true shows the filled one.
     */
    override fun invoke(
        p1: AnimatedContentScope,
        p2: Boolean,
        p3: Composer?,
        p4: Int
    ) {
        if (!p2) {
            // Both icons start the same favourite check, so a tap behaves the same whichever icon
            // is shown.
            ViewHeartIcon(fixtureState, viewModel, appViewModel) {
                launchFavouriteCheck(
                    scope
                    , isLoading, fixtureState,
                    viewModel, isVisible
                )
            }
        } else {
            ViewFilledHeartIcon(fixtureState, viewModel, appViewModel) {
                launchFavouriteCheck(
                    scope
                    , isLoading, fixtureState,
                    viewModel, isVisible
                )
            }
        }
    }
}

package livescore2

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.theme.ColorTokens
import b0.a2_2
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function3
import resource.Result
import unnamed.ShareButton
import util.shareNews

class LiveMatchBars(
    private val isVisible: State<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val fixtureState: State<Result<FixtureResponseItem>>,
    private val viewModel: UserOnlineDataSourceViewModel,
    private val appViewModel: AppViewModel,
    private val scope: CoroutineScope,
    private val fixtureItem: FixtureResponseItem?,
    private val context: Context
) : Function3<a2_2, Composer?, Int, Unit> {
    override fun invoke(
        p1: a2_2,
        p2: Composer?,
        p3: Int
    ) {
        // Nothing is redrawn when the changed flags mark the inputs as unchanged and the composer
        // allows skipping.
        if ((p3 and 0x51) == 16 && p2?.skipping == true) {
            p2.skipToGroupEnd()
        } else {
            // The heart is only composed while isVisible is true. The share button below is always
            // shown.
            if (isVisible.value) {
                // The heart swaps with HeartIconTransition each time the loading flag changes
                // value.
                AnimatedContent(
                    targetState = isLoading.value,
                    transitionSpec = HeartIconTransition,
                    label = "",
                    content = AnimatedFixtureContent(
                        fixtureState, viewModel, appViewModel,
                        scope, isVisible, isLoading
                    )
                )
            }
            ShareButton(
                item = R.drawable.baseline_share_24,
                onClick = {
                    // Shares only when the fixture id is known
                    fixtureItem?.fixture?.id?.let { id ->
                        val route = "fixtures/" + id.toInt()
                        context.shareNews(route)
                    }
                },
                color = ColorTokens.colorOnPrimaryContainer
            )

        }
    }
}

/*
 * Fills a row with a live match's actions: an animated favourite heart, then a share button. The
 * heart is composed only while isVisible is true. Its AnimatedContent targets isLoading, and each
 * value is handed to AnimatedFixtureContent, which draws the outline or the filled heart from it.
 * The share button turns the fixture id into a route and passes it to shareNews.
 */
package livescore2

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.theme.ColorTokens
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope
import app.blog.shareNews
import app.tagged.TaggedValue
import unnamed.labeledSurface

class LiveMatchBars(
    private val isVisible: State<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val fixtureState: State<TaggedValue<FixtureResponseItem>>,
    private val viewModel: UserOnlineDataSourceViewModel,
    private val appViewModel: AppViewModel,
    private val scope: CoroutineScope,
    private val fixtureItem: FixtureResponseItem?,
    private val context: Context
) {
    @Composable
    operator fun invoke(
        p1: RowScope
    ) {
        run {
            // When this is false, the row holds only the share button.
            if (isVisible.value) {
                // The heart swaps with MatchTabTransition each time the favourite flag changes
                // value.
                AnimatedContent(
                    targetState = isLoading.value,
                    transitionSpec = MatchTabTransition,
                    label = "",
                    content = {
                        AnimatedFixtureContent(
                            fixtureState, viewModel, appViewModel,
                            scope, isVisible, isLoading
                        )(this, it)
                    }
                )
            }
            // The share button sits outside the visibility check, so it is drawn on every pass.
            labeledSurface(
                iconRes = R.drawable.baseline_share_24,
                onClick = {
                    // Shares only when the fixture id is known
                    fixtureItem?.fixture?.id?.let { id ->
                        val route = "fixtures/" + id.toInt()
                        // An id of 1234 becomes the route fixtures/1234 after toInt.
                        shareNews(context, route)
                    }
                },
                color = ColorTokens.colorOnPrimaryContainer
            )

        }
    }
}

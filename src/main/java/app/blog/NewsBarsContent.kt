package app.blog

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.tagged.TaggedValue
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.labeledSurface

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun NewsBarsContent(
    isLoading: State<Boolean>,
    isFavourite: MutableState<Boolean>,
    blogItems: State<TaggedValue<List<BlogItem>>>,
    userViewModel: UserOnlineDataSourceViewModel,
    appViewModel: AppViewModel,
    coroutineScope: CoroutineScope,
    context: Context
): @Composable RowScope.() -> Unit {
    // The favourites content is composed only while isLoading is true; isFavourite picks the
    // outline or the filled heart, with a fade between them. The share action is added in every state.
    return {
        if (isLoading.value ) {
            AnimatedContent(isFavourite.value, transitionSpec = FadeTransitionSpec, label = "") { targetState ->

                with(NewsPagerContent(blogItems, userViewModel, appViewModel, coroutineScope, isLoading, isFavourite)) { invoke(targetState) }

            }
        }
        // The list is read when the action runs, not here, so the share always uses the latest
        // blog state.
        labeledSurface(iconRes = R.drawable.baseline_share_24, onClick = OpenLatestBlogAction(blogItems, context))
    }
}

package app.blog

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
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
    // The favourites content is composed only while isLoading is true, and then shown or hidden by
    // isFavourite with no enter animation. The share action is added in every state.
    return {
        if (isLoading.value ) {
            AnimatedVisibility(isFavourite.value, enter = EnterTransition.None, label = "") {

                NewsPagerContent(blogItems, userViewModel, appViewModel, coroutineScope, isLoading, isFavourite)

            }
        }
        // The list is read when the action runs, not here, so the share always uses the latest
        // blog state.
        labeledSurface(icon = R.drawable.baseline_share_24, action = OpenLatestBlogAction(blogItems, context))
    }
}

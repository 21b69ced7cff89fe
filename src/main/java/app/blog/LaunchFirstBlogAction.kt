/*
 * Returns a callback that adds the first blog item to favourites by launching
 * AddToFavouriteCoroutine in the given scope. It reads the state when invoked, not when built, so
 * it acts on the list as it is at call time.
 */
package app.blog

import androidx.compose.runtime.State
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import app.tagged.TaggedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun LaunchFirstBlogAction(
    blogState: State<TaggedValue<List<BlogItem>>>,
    scope: CoroutineScope,
    userViewModel: UserOnlineDataSourceViewModel,
    appViewModel: AppViewModel,
    onDone: () -> Unit
): () -> Unit = {
    val firstItem = blogState.value.value?.getOrNull(0)
    if (firstItem != null) {
        // Nothing is launched when the list is null or empty, so onDone is not called in that
        // case.
        scope.launch {
            AddToFavouriteCoroutine(userViewModel, firstItem, appViewModel, onDone)
        }
    }
}

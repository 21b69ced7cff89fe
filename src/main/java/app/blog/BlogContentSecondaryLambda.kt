/*
 * Has the same shape as BlogContentLambda but renders FilledFavouriteButton. The caller chooses
 * which lambda to build, so the same four arguments can produce either button.
 */
package app.blog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import app.tagged.TaggedValue

fun BlogContentSecondaryLambda(
    blogState: State<TaggedValue<List<BlogItem>>>,
    userViewModel: UserOnlineDataSourceViewModel,
    appViewModel: AppViewModel,
    onDone: () -> Unit
): @Composable () -> Unit = {
    FilledFavouriteButton(blogState, userViewModel, appViewModel, onDone)
}

/*
 * Extension on CoroutineScope that hands its receiver as the scope to checkIfInFavourites, with
 * isUserLoggedIn passed as favouritesState, blogItems as newsState and isFavourite as
 * favouriteState, the flag that call may update.
 */
package app.blog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.ViewNewsSetupCoroutine(
    isUserLoggedIn: State<Boolean>,
    blogItems: State<TaggedValue<List<BlogItem>>>,
    userViewModel: UserOnlineDataSourceViewModel,
    isFavourite: MutableState<Boolean>
) {
    checkIfInFavourites(
        scope = this,
        favouritesState = isUserLoggedIn,
        newsState = blogItems,
        viewModel = userViewModel,
        favouriteState = isFavourite
    )
}

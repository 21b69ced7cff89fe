/*
 * Coroutine body that refreshes a favourite flag for the first item of a shared news list. When
 * launched it reads the gating flag, takes element 0 of the tagged list and suspends on the view
 * model's check. The awaited result is written into the mutable state that the caller observes.
 */
package app.blog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope

class CheckFavouritesCoroutine : suspend (CoroutineScope) -> Unit {
    private val favouritesState: State<Boolean>
    private val newsState: State<TaggedValue<List<BlogItem>>>
    private val viewModel: UserOnlineDataSourceViewModel
    private val favouriteState: MutableState<Boolean>

    override suspend fun invoke(p1: CoroutineScope) {
        // While the gating flag is false nothing runs, so the favourite state keeps its last
        // value.
        if (favouritesState.value) {
            // When the tagged value holds null no check is made; only the first item is ever
            // checked.
            newsState.value.value?.get(0)?.let { newsItem ->
                favouriteState.value = viewModel.userNewsFavouriteCheck(newsItem).await()
            }
        }
    }
    constructor(favouritesState: State<Boolean>, newsState: State<TaggedValue<List<BlogItem>>>, viewModel: UserOnlineDataSourceViewModel, favouriteState: MutableState<Boolean>) {
        this.favouritesState = favouritesState
        this.newsState = newsState
        this.viewModel = viewModel
        this.favouriteState = favouriteState
    }
}

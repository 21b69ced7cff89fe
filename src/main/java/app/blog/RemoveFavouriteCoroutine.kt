/*
 * Removes one blog item from favourites. It starts the deletion on the IO dispatcher in the user
 * view model's scope, then sends a snackbar event to the app view model and calls onDone.
 */
package app.blog

import androidx.lifecycle.viewModelScope
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import app.ui.action.NavigationAction
import kotlinx.coroutines.launch
import app.theme.ColorTokens
import app.coroutines.deleteNewsJob

suspend fun removeFavouriteCoroutine(
    userViewModel: UserOnlineDataSourceViewModel,
    blogItem: BlogItem,
    appViewModel: AppViewModel,
    onDone: () -> Unit
) {
    // deleteNewsJob takes a list, so the single item is wrapped.
    val blogItems = listOf(blogItem)
    // This launch is not awaited. The snackbar and onDone run at once, possibly before
    // deleteNewsJob finishes, and the deletion goes on even if the caller's scope is cancelled.
    userViewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
        userViewModel.deleteNewsJob(blogItems)
    }
    val action = NavigationAction.ShowSnackbar("Removed from Favourites", ColorTokens.colorSurfaceVariant)
    appViewModel.processEvent(action)
    onDone()
}

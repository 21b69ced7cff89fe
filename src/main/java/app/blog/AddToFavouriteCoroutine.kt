/*
 * Adds a blog item to the user's favourites and reports the outcome as a snackbar event on the app
 * view model. The job is started with async in the user view model's scope and awaited at once, so
 * this function suspends until the job's boolean result is back.
 */
package app.blog

import androidx.lifecycle.viewModelScope
import app.coroutines.AddNewsToUserDbJob
import app.ui.action.NavigationAction
import app.theme.ColorTokens
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.async

suspend fun AddToFavouriteCoroutine(
    userViewModel: UserOnlineDataSourceViewModel,
    blogItem: BlogItem,
    viewModel: AppViewModel,
    onAdded: () -> Unit
){
    if (userViewModel.viewModelScope.async { AddNewsToUserDbJob (userViewModel, blogItem)() }.await()) {
        viewModel.processEvent(
            NavigationAction.ShowSnackbar(
                "Added to Favourites",
                ColorTokens.colorBackground
            )
        )
        // onAdded runs only on success, after the success snackbar event has been sent.
        onAdded()
    } else {
        viewModel.processEvent(
            NavigationAction.ShowSnackbar(
                "Error adding to Favourites",
                ColorTokens.colorSurfaceVariant
            )
        )
    }
}

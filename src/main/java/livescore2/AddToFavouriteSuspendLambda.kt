/*
 * Adds one fixture to the user's favourites and reports the outcome as a snackbar event on the app
 * view model. The insert runs as an async job in the user data view model's scope, and this
 * function suspends until that job's Boolean result arrives. onAddSuccess runs only on success,
 * after the success snackbar event.
 */
package livescore2

import androidx.lifecycle.viewModelScope
import app.coroutines.addFixturesToUserDb
import app.theme.ColorTokens
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import app.ui.action.NavigationAction
import kotlinx.coroutines.async

suspend fun addToFavouriteSuspendLambda( userOnlineDataSourceViewModel: UserOnlineDataSourceViewModel
                                         , fixture: FixtureResponseItem, viewModel: AppViewModel, onAddSuccess: () -> Unit) {
    // The job belongs to viewModelScope, not to the caller, so it keeps running if the caller is
    // cancelled while awaiting.
    val deffered = userOnlineDataSourceViewModel.viewModelScope.async {
        userOnlineDataSourceViewModel.addFixturesToUserDb(fixture)
    }
    val addSuccess = deffered.await()
    if (addSuccess) {
        viewModel.processEvent(
            NavigationAction.ShowSnackbar(
                "Added to Favourites",
                ColorTokens.SUCCESS_COLOR
            )
        )
        onAddSuccess()
        // Returning early keeps the error snackbar below from also being sent.
        return
    }

    viewModel.processEvent(
        NavigationAction.ShowSnackbar(
            "Error adding to Favourites",
            ColorTokens.ERROR_COLOR
        )
    )
}

/*
 * Removes one fixture through the user view model, then posts a snackbar event in the error colour
 * and calls onSuccess, in that order.
 */
package livescore2

import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import app.theme.ColorTokens
import app.ui.action.NavigationAction.ShowSnackbar

suspend fun removeFromFavouriteCoroutine(
    userOnlineViewModel: UserOnlineDataSourceViewModel,
    fixture: FixtureResponseItem,
    appViewModel: AppViewModel,
    onSuccess: () -> Unit
) {
    // Wraps the single fixture in a list.
    userOnlineViewModel.deleteFixtures(listOf(fixture))
    appViewModel.processEvent(
        ShowSnackbar(
            "Removed from Favourites", ColorTokens.ERROR_COLOR
        )
    )
    // Runs last, so if deleteFixtures throws, neither the snackbar nor onSuccess runs.
    onSuccess()
}

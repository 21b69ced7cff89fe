/*
 * Asks the view model for a match's comments, passing the id as a string.
 */
package livescore2

import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

suspend fun sendMatchIdEffect(
    viewModel: UserOnlineDataSourceViewModel,
    matchId: Int
) {
    viewModel.getComments(matchId.toString())
}

package livescore2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import util.Result

/**
 * Forwards every argument unchanged to FavouriteIconIfLoggedIn and adds no state or layout of its
 * own.
 */
@Composable
fun LiveMatchContentWrapper(
    fixtureState : State<Result<FixtureResponseItem>>,
    userOnlineViewModel: UserOnlineDataSourceViewModel,
    appViewModel: AppViewModel,
    onSuccess : () -> Unit
){
    FavouriteIconIfLoggedIn(
        fixtureState,
        userOnlineViewModel,
        appViewModel,
        onSuccess
    )
}

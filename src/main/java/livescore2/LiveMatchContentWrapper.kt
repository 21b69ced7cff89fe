package livescore2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import app.tagged.TaggedValue

/**
 * Forwards every argument unchanged to ViewHeartIcon and adds no state or layout of its
 * own.
 */
@Composable
fun LiveMatchContentWrapper(
    fixtureState : State<TaggedValue<FixtureResponseItem>>,
    userOnlineViewModel: UserOnlineDataSourceViewModel,
    appViewModel: AppViewModel,
    onSuccess : () -> Unit
){
    ViewHeartIcon(
        fixtureState,
        userOnlineViewModel,
        appViewModel,
        onSuccess
    )
}

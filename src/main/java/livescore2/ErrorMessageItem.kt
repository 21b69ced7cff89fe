package livescore2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import common.ErrorState
import kotlin.jvm.functions.Function3
import resource.Result

class ErrorMessageItem(
    private val fixturesState: State<Result<List<FixtureResponseItem>>>
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer?,
        p3: Int
    ) {
        // The error view is redrawn unless the inputs are unchanged and the composer allows
        // skipping.
        if ((p3 and 0x51) == 16 && p2?.skipping == true) {
            p2.skipToGroupEnd()
        } else ErrorState(
            fixturesState.value.message ?: stringResource(R.string.couldnt_load_content),
            p2 = p2,
        )
    }
}

/*
 * Renders an error row in a lazy list, using the tag carried by the fixtures state as the message.
 */
package livescore2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import app.home.ErrorState
import app.tagged.TaggedValue

class ErrorMessageItem(
    private val fixturesState: State<TaggedValue<List<FixtureResponseItem>?>>
) {
    @Composable
    operator fun invoke(
        p1: LazyItemScope
    ) {
        // A null tag falls back to the couldn't-load string resource.
        ErrorState(
            fixturesState.value.tag ?: stringResource(R.string.couldnt_load_content),
        )
    }
}

/*
 * Wraps the live-score section for the home screen: Content() adds a 20dp gap, then calls
 * LiveScoreSection with the provided live matches, their count, the current expanded flag and the
 * view model.
 */
package app.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel

/**
 * Both providers are called only when Content() composes, so each composition passes their values
 * at that moment.
 */
internal class LiveScoreRowItem(
    private val liveMatchesProvider: () -> TaggedValue<List<FixtureResponseItem>?>,
    private val liveMatchCountProvider: () -> Int,
    private val liveScoreViewModel: LiveScoreViewModel,
    private val expandedState: MutableState<Boolean>
) {

    @Composable
    fun Content() {

        Spacer(modifier = Modifier.height(20.dp))
        // Reading expandedState.value here makes a change to the flag recompose Content().
        LiveScoreSection(liveMatchesProvider(), liveMatchCountProvider(), expandedState.value, liveScoreViewModel)
    }
}

/*
 * Shows a FixtureCard for the first fixture in the state's list, passing the loading flag through.
 */
package livescore2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import app.tagged.TaggedValue

class FirstFixtureItem(
    private val fixturesState: State<TaggedValue<List<FixtureResponseItem>?>>,
    private val isLoading: Boolean
) {
    @Composable
    operator fun invoke(
        p1: LazyItemScope
    ) {
        // The empty FixtureResponseItem is used only when the list is null, and get(0) needs at
        // least one element.
        val firstFixture = fixturesState.value.value?.get(0) ?: FixtureResponseItem()
        FixtureCard(firstFixture, isLoading)
    }
}

/*
 * Renders one row of a lazy list, chosen by index from a fixed fixture list.
 */
package livescore2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import app.livescore.fixtures.RenderFixtureItem

class LiveFixtureItem(
    private val fixtures: List<FixtureResponseItem>
) {

    @Composable
    operator fun invoke(
        items: LazyItemScope,
        index: Int
    ) {
        // index must be below fixtures.size; the item count passed to items() sets that bound.
        RenderFixtureItem(
            fixtures[index],
            false,
            true
        )
    }
}

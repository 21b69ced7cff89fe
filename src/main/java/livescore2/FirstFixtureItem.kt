package livescore2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import kotlin.jvm.functions.Function3
import resource.Result

class FirstFixtureItem(
    private val fixturesState: State<Result<List<FixtureResponseItem>>>,
    private val isLoading: Boolean
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer?,
        p3: Int
    ) {
        if ((p3 and 0x51) == 16 && p2?.skipping == true) {
            p2.skipToGroupEnd()
        } else {
        // Null data falls back to an empty FixtureResponseItem so a card is still drawn. Data that
        // is present must hold at least one item.
        val firstFixture = fixturesState.value.data?.get(0) ?: FixtureResponseItem()
        FixtureCard(firstFixture, isLoading, p2)
    }
}
}

package livescore2

import androidx.compose.runtime.Composer
import c0.b_2
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import app.livescore.fixtures.FixtureCard

class LiveFixtureItem(
    private val fixtures: List<FixtureResponseItem>
) : Function4<b_2, Int, Composer, Int, Unit> {

    override fun invoke(
        items: b_2,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Work out which inputs changed before deciding whether to skip
        var dirty = changed
        // The composer is asked only when the caller left an input's bits unset. For items, 4
        // marks changed and 2 unchanged; for index, 32 and 16 do the same.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(items)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 146 is 2 | 16 | 128.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            FixtureCard.RenderFixtureItem(
                fixtures[index],
                false,
                true,
                composer,
                FixtureResponseItem.`$stable` or 0x1b0,
                0
            )
        }
    }
}

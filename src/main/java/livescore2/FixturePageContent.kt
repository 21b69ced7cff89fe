package livescore2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import matchdetails.*
import n9.g_2
import app.tagged.TaggedValue

class FixturePageContent(
    private val fixture: FixtureResponseItem?,
    private val state: State<TaggedValue<FixtureResponseItem>>
) : Function4<g_2, Int, Composer, Int, Unit> {

    override fun invoke(
        pager: g_2,
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Pager bits are not checked; only page decides the skip, with 32 for changed and 16 for
        // unchanged.
        if ((changed and 0x70) == 0) {
            dirty = changed or (if (composer.changed(page)) 32 else 16)
        }
        // Nothing changed and the composer allows skipping this page
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // A null fixture becomes an empty FixtureResponseItem, and EmptyTagged means loading.
        // Every tab receives the same two values.
        val safeFixture = fixture ?: FixtureResponseItem()
        val isLoading = state.value is TaggedValue.EmptyTagged
        // Pages 0 to 7 map to fixed tabs. Each has its own group key, so changing page replaces
        // the content instead of reusing slots.
        when (page) {
            0 -> {
                composer.startReplaceableGroup(1810006746)
                FixtureDetailsGrid(safeFixture, isLoading, composer, FixtureResponseItem.`$stable`, 0)
                composer.endReplaceableGroup()
            }
            1 -> {
                composer.startReplaceableGroup(1810007366)
                StatisticsSection(safeFixture, isLoading, composer, FixtureResponseItem.`$stable`, 0)
                composer.endReplaceableGroup()
            }
            2 -> {
                composer.startReplaceableGroup(1810007703)
                MatchEventsSection(safeFixture, isLoading, composer, FixtureResponseItem.`$stable`, 0)
                composer.endReplaceableGroup()
            }
            3 -> {
                composer.startReplaceableGroup(1810008041)
                LineUpComposables.LineupContent(safeFixture, isLoading, composer, FixtureResponseItem.`$stable`, 0)
                composer.endReplaceableGroup()
            }
            4 -> {
                composer.startReplaceableGroup(1810008379)
                TabH2hScreen(safeFixture, isLoading, composer, FixtureResponseItem.`$stable`, 0)
                composer.endReplaceableGroup()
            }
            5 -> {
                composer.startReplaceableGroup(1810008714)
                TabStandingsScreen(safeFixture, isLoading, composer, FixtureResponseItem.`$stable`, 0)
                composer.endReplaceableGroup()
            }
            6 -> {
                composer.startReplaceableGroup(1810009055)
                FixtureStatisticsContent.showFixtureStatistics(
                    safeFixture,
                    isLoading,
                    composer,
                    FixtureResponseItem.`$stable`,
                    0
                )
                composer.endReplaceableGroup()
            }
            7 -> {
                composer.startReplaceableGroup(1810009397)
                StatisticsTabScreen(safeFixture, isLoading, composer, FixtureResponseItem.`$stable`, 0)
                composer.endReplaceableGroup()
            }
            else -> {
                // Out-of-range pages still open and close a group, keeping start and end calls
                // balanced, but draw nothing.
                composer.startReplaceableGroup(1810009732)
                composer.endReplaceableGroup()
            }
        }
    }
}

/*
 * Chooses the composable for one page of a fixture pager: the page index picks a tab section, and
 * every section gets the same fixture and loading flag.
 */
package livescore2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.livescore.ui.FixtureDetailsGrid
import app.livescore.ui.LineupContent
import app.livescore.ui.MatchEventsSection
import app.livescore.ui.StatisticsSection
import app.livescore.ui.TabStandingsScreen
import app.livescore.ui.showFixtureStatistics
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import matchdetails.*
import app.tagged.TaggedValue

class FixturePageContent(
    private val fixture: FixtureResponseItem?,
    private val state: State<TaggedValue<FixtureResponseItem>>
) {

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke(
        pager: PagerScope,
        page: Int
    ) {
        // Sections never receive null: a missing fixture becomes a default-constructed
        // FixtureResponseItem.
        val safeFixture = fixture ?: FixtureResponseItem()
        // Loading is true only while the state holds EmptyTagged, yet the data drawn comes from
        // the fixture parameter, not the state's value. Reading state.value here makes the page
        // recompose when the state changes.
        val isLoading = state.value is TaggedValue.EmptyTagged
        // Pages 0 to 7 map to fixed tabs.
        when (page) {
            // For example, page 3 draws LineupContent, while page 8 or a negative page falls to
            // else.
            0 -> {
                FixtureDetailsGrid(safeFixture, isLoading)
            }
            1 -> {
                StatisticsSection(safeFixture, isLoading)
            }
            2 -> {
                MatchEventsSection(safeFixture, isLoading)
            }
            3 -> {
                LineupContent(safeFixture, isLoading)
            }
            4 -> {
                TabH2hScreen(safeFixture, isLoading)
            }
            5 -> {
                TabStandingsScreen(safeFixture, isLoading)
            }
            6 -> {
                showFixtureStatistics(
                    safeFixture,
                    isLoading
                )
            }
            7 -> {
                StatisticsTabScreen(safeFixture, isLoading)
            }
            else -> {
                // Out-of-range pages draw nothing.
            }
        }
    }
}

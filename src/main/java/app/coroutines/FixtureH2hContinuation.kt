/*
 * Decides whether head-to-head fixtures need loading by checking the cached standingsState, and
 * calls loadFixtureRange for both teams unless the cached list matches and no refresh is
 * requested.
 */
package app.coroutines

import androidx.lifecycle.viewModelScope
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import kotlinx.coroutines.launch

fun FixtureViewModel.getFixtureH2h(
    firstTeam : Int,
    secondTeam : Int,
    refreshH2h : Boolean = false
) {

    // Empty and tag-only states hold no list, so they always trigger a load.
    when(standingsState.value){
        is TaggedValue.EmptyTagged,
        is TaggedValue.TagOnly -> { loadFixtureRange(teamA = firstTeam, teamB = secondTeam) }
        else ->{
            (standingsState.value.value as List<FixtureResponseItem>?)?.let { list ->
                if (list.isEmpty()) {
                    loadFixtureRange(teamA = firstTeam, teamB = secondTeam)
                } else {
                    // When the first cached item matches, the cached list is kept unless
                    // refreshH2h is true.
                    if (list.firstOrNull()?.fixture?.id == firstTeam){
                        if (refreshH2h) {
                            loadFixtureRange(teamA = firstTeam, teamB = secondTeam)
                        }
                    }else {
                        // first reset,  then get the fixture
                        viewModelScope.launch {
                            // The reset runs in a separately launched coroutine, so it is not
                            // awaited before loadFixtureRange below.
                            resetFixtureH2h()
                        }
                        loadFixtureRange(teamA = firstTeam, teamB = secondTeam)
                    }
                }
            }?: run {
                loadFixtureRange(teamA = firstTeam, teamB = secondTeam)
            }
        }
    }
}

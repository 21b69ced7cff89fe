package app.livescore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.lineup.SubstitutesItem

class SubstitutePlayerItem(val players: List<SubstitutesItem?>?) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // players and its entry at index must be non-null. Index is also passed on, for the row colour.
        PlayerDetails(
            lineups = players!![index]!!.playerLineup ,
            index = index
        )
    }
}

package app.livescore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.lineup.StartXIItem

class StartXiPlayerItem(val players: List<StartXIItem?>) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The entry at index must be non-null. Index is also passed on, for the row colour.
        PlayerDetails(
            lineups = players[index]!!.playerLineup ,
            index = index
        )
    }
}

package app.livescore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.norvino.sportvectru.data.models.lineup.StartXIItem

class StartXiPlayerItem(val players: List<StartXIItem?>) :
    Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer?,
        changed: Int
    ) {
        // collect which inputs changed since the last composition
        var dirty = changed
        // If the caller sent no flag for scope, ask the composer: 4 means changed, 2 means
        // unchanged. Index works the same way with 32 and 16.
        if ((changed and 14) == 0) {
            dirty = dirty or if (composer!!.changed(scope)) {
                4
            } else {
                2
            }
        }
        if ((changed and 112) == 0) {
            dirty = dirty or if (composer!!.changed(index)) {
                32
            } else {
                16
            }
        }
        // Example: with scope and index unchanged (2 and 16) and the caller's 128, dirty is 146,
        // so composition may skip.
        if ((dirty and 731) == 146 && composer!!.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The entry at index must be non-null. Index is also passed as bits.
        PlayerDetails(
            player = players[index]!!.playerLineup ,
            bits = index
        )
    }
}

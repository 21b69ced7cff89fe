package app.livescore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.norvino.sportvectru.data.models.lineup.LineUpResponseItem

/**
 * Substitutes header for one lineup; item is private to this class.
 */
class SubstitutesStickyHeaderAlt(private val item: LineUpResponseItem) :
    Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer?,
        changed: Int
    ) {
        // nothing changed since the last composition: keep it
        if ((changed and 81) == 16 && composer!!.skipping) {
            // Skipping the group keeps the header from the previous composition.
            composer.skipToGroupEnd()
            return
        }
        SectionHeader(title = "${item.team?.name} Substitutes")
    }

}

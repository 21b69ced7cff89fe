package app.explore

import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import s0.j_2

class PlayerItemComposable(
    val player: PlayerResponseItem,
    val index: Int,
    val isFirstItem: Boolean,
    val isLastItem: Boolean,
    val changed: Int,
    val defaults: Int
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, flags: Int) {
        // The flags argument is ignored; the stored changed value with its lowest bit set is
        // passed on.
        StatisticsComponents.PlayerRow(
            player,
            index,
            isFirstItem,
            isLastItem,
            composer,
            androidx.activity.c0_2.i(changed or 1),
            defaults
        )
    }
}

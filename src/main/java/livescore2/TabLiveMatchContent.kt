package livescore2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import n9.i_2

class TabLiveMatchContent(
    private val tab: String,
    private val matchSelector: i_2,
    private val index: Int
) : Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(p1: ColumnScope, p2: Composer?, p3: Int) {
        if ((p3 and 0x51) == 16 && p2?.skipping == true) {
            p2.skipToGroupEnd()
        } else {
            // The tab shows as selected only when the selector's value equals this tab's index, so
            // each index must be unique among tabs.
            TabText(
                tab,
                matchSelector.j() == index,
                p2,
                0
            )
        }

    }

}

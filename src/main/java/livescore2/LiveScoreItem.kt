package livescore2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel
import common.LiveScoreSection
import kotlin.jvm.functions.Function3

class LiveScoreItem(
    private val viewModel: LiveScoreViewModel
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer?,
        p3: Int
    ) {
        // The section is rebuilt unless the inputs are unchanged and skipping is allowed.
        if ((p3 and 0x51) == 16 && p2?.skipping == true) {
            p2.skipToGroupEnd()
        } else LiveScoreSection(onRefresh = { viewModel.refreshLiveScores(false) }, composer = p2)
    }

}

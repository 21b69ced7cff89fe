/*
 * Draws one pager tab's label and marks it selected when the pager's current page equals this
 * tab's index.
 */
package livescore2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
class TabLiveMatchContent(
    private val tab: String,
    private val matchSelector: PagerState,
    private val index: Int
) {
    @Composable
    operator fun invoke(p1: ColumnScope) {
        run {
            // With index 2, the label shows as selected only while currentPage is 2.
            TabText(
                tab,
                matchSelector.currentPage == index
            )
        }

    }

}

/*
 * Serves as a () -> Unit handler: each call launches a coroutine in scope that animates the pager
 * to index with zero offset, returning before the animation ends.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.launch

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
class LaunchScrollAction(
    private val scope: CoroutineScope,
    private val state: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch { state.animateScrollToPage(index, 0f) }
    }
}

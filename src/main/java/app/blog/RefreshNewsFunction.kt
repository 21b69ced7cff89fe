/*
 * Pull-to-refresh callback: each invocation launches refreshNewsCoroutine in the given scope, so
 * every pull starts its own coroutine, and all of them stop when that scope is cancelled.
 */
package app.blog

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
class RefreshNewsFunction(
    private val coroutineScope: CoroutineScope,
    private val viewModel: NewsViewModel,
    private val pagerState: PagerState,
    private val refreshing: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            refreshNewsCoroutine(viewModel, pagerState, refreshing)
        }
    }
}

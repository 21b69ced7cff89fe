/*
 * Turns a fixture refresh into a no-argument callback: each call launches refreshFixtureCoroutine
 * in the given scope, with the stored fixture id and loading flag, and returns before it ends.
 */
package livescore2

import androidx.compose.runtime.MutableState
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StartFixtureJob(
    private val coroutineScope: CoroutineScope,
    private val viewModel: FixtureViewModel,
    private val fixtureId: Int,
    private val loadingState: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        val coroutine = coroutineScope.launch {
            refreshFixtureCoroutine(viewModel, fixtureId, loadingState)
        }
        coroutine.start()
    }
}

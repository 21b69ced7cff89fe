/*
 * Runs a forced fixture reload while holding a flag true, so the flag can drive a refresh
 * indicator.
 */
package livescore2

import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun refreshFixtureCoroutine(
    fixtureViewModel: FixtureViewModel,
    fixtureId: Int,
    loadingFlag: MutableState<Boolean>
) {
    loadingFlag.value = true
    fixtureViewModel.getFixture(fixtureId, true)
    // Keeps the flag true for two more seconds after getFixture returns, so the indicator stays
    // visible even when the reload is quick.
    delay(2000)
    loadingFlag.value = false
}

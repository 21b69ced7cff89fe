package app.coroutines

import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import java.util.Calendar

/*
*   Get Today Fixtures Coroutine assigns the collected
* fixtures of today to the liveFixturesState
* @see live fixture state
* @param viewModel view model
*/
suspend fun updateTodaysFixture(viewModel: FixtureViewModel) {
    //date
    val currentTime = Calendar.getInstance().time
    //today fixtures
    viewModel.fixtureRepository.scoreHolderB.repository.getAllFixtures(currentTime).collect {
        // Each emission replaces the live state. collect suspends until the repository flow
        // completes.
        viewModel.liveFixturesState.value = it
    }
}

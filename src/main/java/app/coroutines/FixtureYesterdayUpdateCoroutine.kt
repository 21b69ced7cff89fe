package app.coroutines

import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import java.util.Calendar

/*
*    Yesterday's fixtures coroutine assigns the collected
* fixtures of yesterday to the fixturesState
* */
suspend fun updateYesterdaysFixtures(viewModel: FixtureViewModel) {
    //date
    val currentTime = Calendar.getInstance()
    // Calendar.add rolls over month and year bounds, e.g. March 1 becomes the last day of
    // February.
    currentTime.add(Calendar.DAY_OF_MONTH, -1)
    val yesterday = currentTime.time
    //update all fixtures
    viewModel.fixtureRepository.scoreHolderJ.repository.getAllFixtures(yesterday).collect {
        viewModel.fixturesState.value = it
    }
}

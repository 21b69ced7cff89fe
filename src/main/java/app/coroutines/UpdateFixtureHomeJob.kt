/*
 * Fetches all fixtures for the view model's currentDate and writes each emitted value into
 * resultsState. After each emission it posts that date to selectedDate.
 */
package app.coroutines

import app.tagged.TaggedValue
import androidx.lifecycle.MutableLiveData
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

class UpdateFixtureHomeJob(private val viewModel: FixtureViewModel) {
    suspend operator fun invoke(){
        (viewModel.currentDate.value as Date).let {
            viewModel.fixtureRepository.scoreHolderH.repository.getAllFixtures(it).collect(UpdateFixtureHomeCollector(viewModel))
        }
    }

    class UpdateFixtureHomeCollector constructor(private val viewModel: FixtureViewModel): FlowCollector<TaggedValue<*>>{

        override suspend fun emit(value: TaggedValue<*>) {
            // selectedDate is posted on every emission with currentDate as read at that moment.
            // This can differ from the date the fetch started with if currentDate changed
            // meanwhile.
            viewModel.resultsState.value = value
            (viewModel.selectedDate as MutableLiveData<Date>).postValue(viewModel.currentDate.value)
        }
    }
}

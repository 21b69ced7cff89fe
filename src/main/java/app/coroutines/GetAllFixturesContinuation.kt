/*
 * Decides whether to reload the selected day's fixtures through
 * FixtureViewModel.loadFixturesForDay, based on the model's results, standings and date state, and
 * makes at most one load call on each path.
 */
package app.coroutines

import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import app.tagged.TaggedValue

internal class GetAllFixturesContinuation(
  private val `$model`: FixtureViewModel,
  private val `$refresh`: Boolean
) {
  public suspend fun invokeSuspend() {
    val fixtures = `$model`.resultsState.value
    // Results that are empty, or standings that are only a tag, force a load before the list is
    // read.
    if (fixtures is TaggedValue.EmptyTagged || `$model`.standingsState.value is TaggedValue.TagOnly) {
      FixtureViewModel.loadFixturesForDay(`$model`)
      return
    }
    val collection = (fixtures as TaggedValue<*>).value as Collection<*>?
    if (collection.isNullOrEmpty()) {
      FixtureViewModel.loadFixturesForDay(`$model`)
      return
    }
    val currentDate = `$model`.currentDate.value
    // For the same day with a non-empty list, reload only on refresh; a changed day always
    // reloads.
    if (currentDate == `$model`.selectedDate.value) {
      if (`$refresh`) {
        FixtureViewModel.loadFixturesForDay(`$model`)
      }
    } else  {
      if (`$refresh`) {
        FixtureViewModel.loadFixturesForDay(`$model`)
      } else  {
        // Day changed: clear first so the previous day's list is not left in resultsState while
        // loading.
        `$model`.resultsState.value = TaggedValue.EmptyTagged()
        FixtureViewModel.loadFixturesForDay(`$model`)
      }
    }
  }
}

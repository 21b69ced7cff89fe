/*
 * Sets the statistics model's results state to a new empty value. It leaves the state untouched
 * when it is already empty or only a tag, and invoke forwards here.
 */
package app.coroutines

import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import app.tagged.TaggedValue

internal class ResetCurrentStatsContinuation(
  private val `$model`: StatisticsViewModel
) {
  // StandingsRefreshJob invokes it.
  suspend operator fun invoke() = invokeSuspend()

  public suspend fun invokeSuspend() {
    if (`$model`.resultsState.value is TaggedValue.EmptyTagged) {
      return
    }
    if (`$model`.resultsState.value is TaggedValue.TagOnly) {
      return
    }
    `$model`.resultsState.value = TaggedValue.EmptyTagged()
  }
}

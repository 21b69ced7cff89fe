package app.coroutines

import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import app.tagged.TaggedValue

internal class ResetCurrentStatsContinuation(
  private val `$model`: StatisticsViewModel
) {
  public suspend fun invokeSuspend() {
    // Only a state carrying a value is cleared; empty and tag-only states are left as they are.
    if (`$model`.standings.value is TaggedValue.EmptyTagged) {
      return
    }
    if (`$model`.standings.value is TaggedValue.TagOnly) {
      return
    }
    `$model`.standings.value = TaggedValue.EmptyTagged()
  }
}

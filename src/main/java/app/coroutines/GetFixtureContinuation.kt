/*
 * Chooses whether to load one fixture through FixtureViewModel.loadFixturesAsync, based on the
 * model's upcoming-fixture state. An empty or tag-only state loads at once. A held fixture with
 * the same id reloads only when fromWorker is set. A different or null fixture starts the load
 * through GetFixtureBlock.
 */
package app.coroutines

import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.tagged.TaggedValue

internal class GetFixtureContinuation(
  private val `$model`: FixtureViewModel,
  private val `$fixtureId`: Int,
  private val `$fromWorker`: Boolean
) {
  public suspend fun invokeSuspend(scope: CoroutineScope) {
    val liveFixture = `$model`.upcomingFixturesState.value
    if (liveFixture is TaggedValue.EmptyTagged) {
      FixtureViewModel.loadFixturesAsync(`$model`, `$fixtureId`)
      return
    }
    if (liveFixture is TaggedValue.TagOnly) {
      FixtureViewModel.loadFixturesAsync(`$model`, `$fixtureId`)
      return
    }
    val fixtureItem: FixtureResponseItem? = (liveFixture as TaggedValue<*>).value as FixtureResponseItem?
    if (fixtureItem?.fixture?.id == `$fixtureId`) {
      if (`$fromWorker`) {
        FixtureViewModel.loadFixturesAsync(`$model`, `$fixtureId`)
        return
      }
      return
    }
    // The load is launched without being awaited, so invokeSuspend returns before that load
    // finishes.
    scope.launch {
      GetFixtureBlock(`$model`, `$fixtureId`).invokeSuspend()
    }
  }
}

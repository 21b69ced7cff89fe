/*
 * Runs one fixture load by passing the stored model and fixture id to
 * FixtureViewModel.loadFixturesAsync.
 */
package app.coroutines

import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel

internal class GetFixtureBlock(
  private val `$model`: FixtureViewModel,
  private val `$fixtureId`: Int
) {
  public suspend fun invokeSuspend() {
    FixtureViewModel.loadFixturesAsync(`$model`, `$fixtureId`)
  }
}

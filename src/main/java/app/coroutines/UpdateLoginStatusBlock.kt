/*
 * Starts the session store's sync for the app model, launched by UpdateLoginStatusContinuation in
 * its own coroutine.
 */
package app.coroutines

import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

internal class UpdateLoginStatusBlock(
  private val `$model`: AppViewModel
) {
  public suspend fun invokeSuspend() {
    `$model`.sessionStore.launchSync()
  }
}

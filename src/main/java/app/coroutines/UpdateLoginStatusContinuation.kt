/*
 * Starts a session sync in a separate coroutine, then stores the given authentication response,
 * which may be null, in the app model's errorState.
 */
package app.coroutines

import com.norvino.sportvectru.data.models.responses.AuthenticationResponse
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class UpdateLoginStatusContinuation(
  private val `$model`: AppViewModel,
  private val `$response`: AuthenticationResponse?
) {
  public suspend fun invokeSuspend(scope: CoroutineScope) {
    // The launch is not joined, so the sync may still be running when errorState is written.
    scope.launch {
      UpdateLoginStatusBlock(`$model`).invokeSuspend()
    }
    val _state: MutableStateFlow<AuthenticationResponse?> = `$model`.errorState
    // Replace the stored login status atomically.
    while (true) {
      val `$result`: AuthenticationResponse? = _state.value
      // compareAndSet succeeds only if no other writer changed the value since it was read;
      // otherwise the loop rereads and tries again.
      if (_state.compareAndSet((`$result` as AuthenticationResponse?),
          `$response`)) {
        break
      }
    }
  }
}

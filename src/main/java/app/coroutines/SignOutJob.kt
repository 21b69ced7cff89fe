package app.coroutines

import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.data.models.responses.AuthenticationResponse
import kotlinx.coroutines.flow.update

/**
 * Suspend worker that signs the user out, then sets the authentication
 * state to SignedOut.
 */
class SignOutJob(
    private val viewModel: AppViewModel,
) {
    suspend operator fun invoke() {
        val auth = viewModel.sessionHolder.source.authService
        auth.signOut()
        // Reached only after signOut returns; if signOut throws, the state is left unchanged.
        viewModel.errorState.update { AuthenticationResponse.SignedOut() }
    }
}

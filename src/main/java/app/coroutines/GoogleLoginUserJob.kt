/*
 * After a Google sign-in, starts the session store's sync through the app view model.
 */
package app.coroutines

import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

class GoogleLoginUserJob(
    private val viewModel: AppViewModel
) {

    suspend fun run() {
        viewModel.sessionStore.launchSync()
    }
}

/*
 * Suspends until the sync started by the session store's launchSync completes, and returns its
 * result.
 */
package app.coroutines

import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

class ChangeDisplayImageSyncJob (private val viewModel: AppViewModel) {
    suspend operator fun invoke() =
        viewModel.sessionStore.launchSync().await()
}

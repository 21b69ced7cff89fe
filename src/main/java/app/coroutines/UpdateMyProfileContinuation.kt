/*
 * Refreshing the profile is handed entirely to the sync launcher's launchSync.
 */
package app.coroutines

import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

suspend fun UserOnlineDataSourceViewModel.updateMyProfile() = syncLauncher.launchSync()

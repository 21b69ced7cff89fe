/*
 * Runs the main screen inside the provided composition locals. It shows dialogs from the dialog
 * state, starts a user sync once, calls IntegrationHelper.validateIntegration with the activity,
 * and sets up the navigation graph on the activity's controller. Apart from the once-only sync,
 * these run in that order on every pass that is not skipped.
 */
package com.norvino.sportvectru

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import com.ironsource.mediationsdk.integration.IntegrationHelper
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import dialog.DialogState
import main.ShowDialogs
import app.navigation.NavGraphSetup
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * All four values come from MainProviderContent: the dialog state, the loading box, the activity
 * and the view model used for the sync.
 */
class MainScreenContent(val state: State<DialogState?>, val booleanRef: Ref.BooleanRef, val activity: MainActivity, val viewModel: UserOnlineDataSourceViewModel) {
    @Composable
    operator fun invoke() = invoke(currentComposer, 0)

    @Composable
    fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Reached only when the caller passes flags that allow skipping. The operator overload
            // passes 0, so it never reaches this branch.
            composer.skipToGroupEnd()
        } else {
            val booleanRef = this.booleanRef
            // The flag is read now, so ShowDialogs gets the value set in MainActivityComposable on
            // this pass, while the repository keeps the box itself.
            ShowDialogs(this.state, booleanRef.element, LivescoreRepository(booleanRef))
            // Keyed on true, so the sync starts once each time this content enters composition,
            // not on every recomposition.
            LaunchedEffect(true) { syncUserOnline(viewModel) }

            IntegrationHelper.validateIntegration(this.activity)

            // Called on every pass that is not skipped. The !! needs the controller assigned in
            // MainActivityComposable.
            NavGraphSetup.setUpNavGraph(this.activity.navController!!)
        }
    }

}

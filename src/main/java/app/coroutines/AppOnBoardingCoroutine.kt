package app.coroutines

import androidx.datastore.preferences.core.edit
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import ph.ViewedOnboarding

/*
*  Stores the flag that the onboarding screen
*  has already been shown
*/
suspend fun AppViewModel.hasShownOnBoarding(){
    // Only writes the flag. Nothing here reads it back.
    appContainer.source.datastore.edit(ViewedOnboarding(appContainer.source))
}

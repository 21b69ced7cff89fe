package app.coroutines

import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

/*
*  Stores the flag that the onboarding screen
*  has already been shown
*/
suspend fun AppViewModel.hasShownOnBoarding(){
    // Only writes the flag. Nothing here reads it back.
    viewedOnboarding.setKey()
}

/*
 * Keeps AppViewModel.isSignedIn in step with Firebase. Each auth change sets it to false when no
 * user is signed in, or links the OneSignal external id to the uid and then sets it to true.
 */
package app.auth

import com.google.firebase.auth.FirebaseAuth
import com.onesignal.OneSignal
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

class AuthStateListener(
    private  val viewModel: AppViewModel
):FirebaseAuth.AuthStateListener {

    override fun onAuthStateChanged(auth: FirebaseAuth) {

            val currentUser = auth.currentUser
            if (currentUser == null){
                viewModel.isSignedIn.value = false
            }else{

                // A null uid is passed on as an empty string.
                OneSignal.setExternalUserId(currentUser.uid ?: "", null)
                viewModel.isSignedIn.value = true

            }


    }
}

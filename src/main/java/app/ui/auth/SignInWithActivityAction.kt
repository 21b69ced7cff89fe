/*
 * Callback that starts Facebook sign-in through the app view model, passing the captured context
 * as the activity.
 */
package app.ui.auth

import android.content.Context
import androidx.activity.ComponentActivity
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

class SignInWithActivityAction : () -> Unit {
    private val viewModel: AppViewModel
    private val context: Context

    constructor(viewModel: AppViewModel, context: Context) {
        this.viewModel = viewModel
        this.context = context
    }

    override fun invoke() {
        // The captured context must be a ComponentActivity; any other Context makes this cast
        // throw.
        viewModel.signInWithFacebook(context as ComponentActivity)
    }
}

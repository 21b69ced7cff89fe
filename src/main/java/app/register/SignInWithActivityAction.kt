/*
 * Click callback that runs signInWithFacebookContinuation for the view model inside a coroutine
 * launched in the view model's own scope, giving it the activity taken from the held Context.
 */
package app.register

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import app.coroutines.signInWithFacebookContinuation
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import kotlinx.coroutines.launch

private class SignInWithActivityAction(
    private val viewModel: AppViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The Context must be a ComponentActivity; otherwise this cast throws ClassCastException
        // before any coroutine starts.
        val activity = context as ComponentActivity
        viewModel.viewModelScope.launch {
            viewModel.viewModelScope.signInWithFacebookContinuation(viewModel, activity)
        }
    }
}

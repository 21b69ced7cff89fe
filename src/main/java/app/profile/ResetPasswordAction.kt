/*
 * On press, sends the user's email to requestEmailCheck and ignores the result; without a user or
 * email, nothing happens.
 */
package app.profile

import com.norvino.sportvectru.data.models.LocalUser
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

class ResetPasswordAction(
    private val user: LocalUser?,
    private val model: AppViewModel
) : () -> Unit {
    override fun invoke() {
        user?.email?.let {
            model.requestEmailCheck(it, ResultNoOpCallback)
        }
    }
}

/*
 * Default SuccessDialog dismiss callback that ignores its flag and does nothing.
 */
package app.dialog

object SuccessDismissCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}

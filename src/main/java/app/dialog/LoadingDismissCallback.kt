/*
 * Default LoadingDialog dismiss callback that ignores its flag and does nothing.
 */
package app.dialog

object LoadingDismissCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}

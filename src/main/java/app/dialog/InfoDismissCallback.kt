/*
 * Default InfoDialog dismiss callback that ignores its flag and does nothing.
 */
package app.dialog

object InfoDismissCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}

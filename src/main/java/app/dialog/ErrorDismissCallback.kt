/*
 * Default ErrorDialog dismiss callback that ignores its flag and does nothing.
 */
package app.dialog

object ErrorDismissCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}

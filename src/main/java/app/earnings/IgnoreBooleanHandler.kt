/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package app.earnings

object IgnoreBooleanHandler : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}

/*
 * A String callback that ignores its argument and does nothing.
 */
package app.earnings

object IgnoreStringHandler : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}

/*
 * Singleton String callback that discards its argument, for handlers needing no reaction.
 */
package app.earnings

object IgnoreStringEvent : (String) -> Unit {
    override fun invoke(p1: String) {}
}

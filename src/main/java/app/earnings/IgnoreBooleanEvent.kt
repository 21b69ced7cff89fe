/*
 * Singleton Boolean callback that discards its argument, for handlers needing no reaction.
 */
package app.earnings

object IgnoreBooleanEvent : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}

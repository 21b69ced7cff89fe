/*
 * A no-argument action that does nothing when invoked, for places that need a callback but no
 * effect.
 */
package app.comments.ui

object NoOpAction  : () -> Unit {
    override fun invoke() {
    }
}

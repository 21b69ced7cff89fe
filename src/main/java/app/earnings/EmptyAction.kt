/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.earnings

object EmptyAction : () -> Unit {
    override fun invoke() {

    }
}

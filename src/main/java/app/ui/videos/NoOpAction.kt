/*
 * A shared callback whose invoke does nothing, used where an action is required.
 */
package app.ui.videos

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}

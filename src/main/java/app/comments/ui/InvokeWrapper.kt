/*
 * Wraps a no-argument lambda as a function object; each invoke runs action once.
 */
package app.comments.ui

internal class InvokeWrapper(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}

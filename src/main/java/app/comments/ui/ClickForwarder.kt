/*
 * Wraps a no-argument callback so that each call forwards straight to the wrapped onClick lambda.
 */
package app.comments.ui

class ClickForwarder(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}

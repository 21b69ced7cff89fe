/*
 * Wraps a no-argument callback so that each call to this object simply runs it once.
 */
package app.comments.ui

class CallbackForwarder(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}

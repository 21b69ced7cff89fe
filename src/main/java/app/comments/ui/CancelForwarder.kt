/*
 * Wraps a no-argument callback so that each call runs onCancel; SendReplyAction hands it to its
 * job as the error action.
 */
package app.comments.ui

class CancelForwarder(
    private val onCancel: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCancel.invoke()
    }
}

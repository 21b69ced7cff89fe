/*
 * Wraps a no-argument callback so that each call runs onDismiss; SendReplyAction hands it to its
 * job as the success action.
 */
package app.comments.ui

class DismissForwarder(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss.invoke()
    }
}

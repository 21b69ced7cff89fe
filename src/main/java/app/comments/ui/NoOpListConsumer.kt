/*
 * A list callback that accepts any list and does nothing; the preview comment row uses it as
 * onDeleting.
 */
package app.comments.ui

object NoOpListConsumer : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
    }
}

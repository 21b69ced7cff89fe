/*
 * A list callback that accepts any list and does nothing; ReplyListItems passes it as each reply
 * row's onDeleting.
 */
package app.comments.ui

object IgnoreListConsumer : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
    }
}

/*
 * A list callback that accepts any list and does nothing; ReplyHeaderContent passes it as the
 * parent row's onDeleting.
 */
package app.comments.ui

object EmptyListConsumer : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
    }
}

/*
 * Shared do-nothing comment-list callback; CommentRow's default replies listener.
 */
package app.comments.ui

import com.norvino.sportvectru.data.models.comments.Comments

internal object NoOpListCallback : (List<Comments>) -> Unit {
    override fun invoke(it: List<Comments>) {}
}

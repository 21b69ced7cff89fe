/*
 * Turns an index into a comment by reading items[index] and returning mapper's result; an index
 * outside items throws IndexOutOfBoundsException.
 */
package app.comments.ui

import com.norvino.sportvectru.data.models.comments.Comments

internal class ListItemMapper(
    private val items: List<Comments?>,
    private val mapper: (Comments?) -> Comments?
) : (Int) -> Comments? {
    override fun invoke(index: Int): Comments? {
        return mapper(items[index])
    }
}

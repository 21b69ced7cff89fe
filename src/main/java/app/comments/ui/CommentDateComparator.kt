/*
 * Orders comments newest first by passing right's date before left's to compareValues, which
 * reverses the natural ascending order.
 */
package app.comments.ui

import com.norvino.sportvectru.data.models.comments.Comments
import java.util.Comparator

class CommentDateComparator : Comparator<Comments> {
    override fun compare(left: Comments, right: Comments): Int= compareValues(right.date,left.date)
}

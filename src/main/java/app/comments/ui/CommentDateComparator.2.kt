package app.comments.ui

import com.norvino.sportvectru.data.models.comments.Comments

/**
 * Arguments are swapped so later dates sort first, e.g. Tuesday before Monday.
 */
class CommentDateComparator : Comparator<Comments> {
    override fun compare(o1: Comments, o2: Comments): Int {
        return compareValues(o2.date, o1.date)
    }
}

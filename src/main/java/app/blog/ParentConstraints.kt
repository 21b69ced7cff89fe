/*
 * A ConstraintLayout constraint block that links a child's start to the given vertical anchor and
 * its top, bottom and end to the parent, with matching width and preferred wrap-content height.
 */
package app.blog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ParentConstraints(
    private val start: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        with(it) {
            // Inside with(it), plain start is the scope's own anchor, so the qualifier is needed
            // to reach the constructor's anchor.
            this.start.linkTo(this@ParentConstraints.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            height = Dimension.preferredWrapContent
            width = Dimension.matchParent
        }
    }
}

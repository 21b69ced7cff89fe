/*
 * Constrain a composable to span the parent's full width, from the parent's top down to the given
 * horizontal anchor.
 */
package app.blog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class AnchorConstraints(
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        val ref = c.parent
        val anchorRef = ref.top
        c.top.linkTo(anchorRef)
        c.start.linkTo(ref.start)
        c.end.linkTo(ref.end)
        c.bottom.linkTo(anchor)
        c.width = Dimension.matchParent
        // fillToConstraints makes the height follow the top and bottom links, so the item
        // stretches to the anchor.
        c.height = Dimension.fillToConstraints
    }
}

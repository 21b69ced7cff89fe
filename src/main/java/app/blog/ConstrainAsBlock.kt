package app.blog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/**
 * top and bottom are both bound to the same anchor.
 */
fun ConstrainAsBlock(anchor: ConstraintLayoutBaseScope.HorizontalAnchor): ConstrainScope.() -> Unit = {
    top.linkTo(anchor)
    bottom.linkTo(anchor)
}

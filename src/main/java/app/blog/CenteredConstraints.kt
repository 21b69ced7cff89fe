/*
 * Pin a composable to the parent's top and center it horizontally, leaving its size unchanged.
 */
package app.blog

import androidx.constraintlayout.compose.ConstrainScope

object CenteredConstraints : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        val ref = c.parent
        val anchorRef = ref.top
        c.top.linkTo(anchorRef)
        c.end.linkTo(ref.end)
        c.start.linkTo(ref.start)
    }
}

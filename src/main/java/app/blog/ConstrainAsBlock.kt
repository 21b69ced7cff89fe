package app.blog

import androidx.constraintlayout.compose.ConstrainScope

/**
 * e and g are both bound to the same anchor.
 */
fun ConstrainAsBlock(anchor: a3.f_2.a_2): ConstrainScope.() -> Unit = {
    unnamed.c_2.b(e, anchor)
    unnamed.c_2.b(g, anchor)
}

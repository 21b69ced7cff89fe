/*
 * Builds an f2.b0_2 receiver lambda that passes itself and the given policy to a3.w_2.a.
 */
package app.blog

fun ApplyLayoutBlock(measurePolicy: a3.u_2): f2.b0_2.() -> Unit = {
    a3.w_2.a(this, measurePolicy)
}

package app.blog

/**
 * Holds no state, so one shared instance serves every caller.
 */
object CenteredConstraints : (a3.c_2) -> Unit {
    override fun invoke(c: a3.c_2) {
        val ref = c.c
        val anchorRef = ref.d
        unnamed.c_2.b(c.e, anchorRef)
        a3.x_2.f(c.f, ref.e)
        a3.x_2.f(c.d, ref.c)
    }
}

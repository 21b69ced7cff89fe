package app.blog

/**
 * Same constraints as CenteredConstraints, plus a link to the given anchor and the parent and
 * spread settings.
 */
class AnchorConstraints(
    private val anchor: a3.f_2.a_2,
) : (a3.c_2) -> Unit {
    override fun invoke(c: a3.c_2) {
        val ref = c.c
        val anchorRef = ref.d
        unnamed.c_2.b(c.e, anchorRef)
        a3.x_2.f(c.d, ref.c)
        a3.x_2.f(c.f, ref.e)
        unnamed.c_2.b(c.g, anchor)
        c.h.a(a3.q_2("parent"), a3.c_2.j[0])
        c.i.a(a3.q_2("spread"), a3.c_2.j[1])
    }
}

package web

import c1.u_2
import s0.n1_2

/**
 * Holds the web view's content, its loading state, two further nullable states and a list of errors.
 */
class m_2(
    initialContent: d_2.b_2
) {
    /**
     * Current content; i_2 reads it to decide what to load.
     */
    val a: n1_2 = a0.g_2.K(initialContent)
    val b: n1_2 = a0.g_2.K(c_2.b_2.a)
    val c: n1_2 = a0.g_2.K(null)
    val d: n1_2 = a0.g_2.K(null)
    val e = u_2<e_2>()
}

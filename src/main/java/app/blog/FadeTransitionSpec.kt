package app.blog

object FadeTransitionSpec : (w.n_2) -> w.y_2 {
    override fun invoke(scope: w.n_2): w.y_2 {
        // Every enter and exit part lasts 500 ms, so each pair finishes together.
        val enter = w.e0_2.e(x.m_2.d(durationMillis = 500, easing = x.d0_2.d))
            .b(w.e0_2.c(x.m_2.d(durationMillis = 500, easing = x.f0_2.d)))
        val exit = w.e0_2.f(x.m_2.d(durationMillis = 500, easing = x.f0_2.d))
            .b(w.e0_2.d(x.m_2.d(durationMillis = 500, easing = x.f0_2.d)))
        return w.y_2(enter, exit)
    }
}

package livescore2

import c0.l0_2

class StateReader(
    private val source: l0_2
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Reads source on every call; nothing is kept between invocations.
        return source.h()
    }
}

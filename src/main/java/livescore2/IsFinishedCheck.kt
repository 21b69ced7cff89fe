package livescore2

import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

class IsFinishedCheck(
    private val fixture: FixtureResponseItem
) : Function0<Any?> {

    override fun invoke(): Any? {
        val status = fixture.fixture?.status?.matchStatusShort
        // A null status is never finished; otherwise only the codes FT, AET and PEN count.
        return a0.g_2.K(
            status != null && (
                    dn.j_2.S(status, "FT", true) ||
                            dn.j_2.S(status, "AET", true) ||
                            dn.j_2.S(status, "PEN", true)
                    )
        )
    }
}

/*
 * Wraps a finished-match test in a new Compose state object, built from the fixture's short status
 * code.
 */
package livescore2

import androidx.compose.runtime.mutableStateOf
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

class IsFinishedCheck(
    private val fixture: FixtureResponseItem
) : Function0<Any?> {

    override fun invoke(): Any? {
        val status = fixture.fixture?.status?.matchStatusShort
        // Matching ignores case, so "pen" counts; a null fixture or status gives false.
        return mutableStateOf(
            status != null && (
                    status.equals("FT", true) ||
                            status.equals("AET", true) ||
                            status.equals("PEN", true)
                    )
        )
    }
}

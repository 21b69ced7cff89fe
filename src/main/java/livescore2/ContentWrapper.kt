package livescore2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ContentWrapper(
    private val changedFlags: Int,
    private val modifier: Modifier,
    private val title: String
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is always set on the forwarded flags, whatever changedFlags held.
        ClubLogo(androidx.activity.c0_2.i(changedFlags or 1), composer, modifier, title)
    }
}

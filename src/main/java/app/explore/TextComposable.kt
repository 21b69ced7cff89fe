package app.explore

import app.ui.TextComponents
import s0.j_2

class TextComposable(val text: String) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // Skips drawing when the masked flags equal 2, e.g. changed = 6 gives 6 and 0xb = 2, and
        // composer.i() is true.
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.E()
        } else {
            TextComponents.drawLabel(text, null, null, 0L, 0, 0, 0, composer, 0, 126)
        }
    }
}

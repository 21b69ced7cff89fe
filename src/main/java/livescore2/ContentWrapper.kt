/*
 * Draws ClubLogo each time it is invoked, with the modifier and title fixed at construction.
 */
package livescore2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ContentWrapper(
    private val changedFlags: Int,
    private val modifier: Modifier,
    private val title: String
) {

    @Composable
    operator fun invoke() {
        ClubLogo(modifier, title)
    }
}

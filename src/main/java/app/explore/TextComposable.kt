/*
 * Keeps a label string and draws it through TextComponents.drawLabel when invoked.
 */
package app.explore

import androidx.compose.runtime.Composable
import app.ui.TextComponents

class TextComposable(val text: String) {
    @Composable
    operator fun invoke() {
        TextComponents.drawLabel(text)
    }
}

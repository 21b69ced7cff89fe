/*
 * Composable content lambda that draws the given variation's name as subtitle text, for slots that
 * take a composable callback.
 */
package app.earnings

import androidx.compose.runtime.Composable
import app.ui.TextComponents
import com.norvino.sportvectru.data.models.withdraw.DataWIthdrawModel

class VariationTitleContent2(
    private val variation: DataWIthdrawModel.Content.Varation
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextComponents.drawSubtitle(variation.name)
    }
}

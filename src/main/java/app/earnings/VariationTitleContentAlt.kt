/*
 * Composable lambda whose only output is the variation's name, rendered with the shared subtitle
 * text style.
 */
package app.earnings

import androidx.compose.runtime.Composable
import app.ui.TextComponents
import com.norvino.sportvectru.data.models.withdraw.DataWIthdrawModel

class VariationTitleContentAlt(
    private val variation: DataWIthdrawModel.Content.Varation
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextComponents.drawSubtitle(variation.name)
    }
}

/*
 * Shows a variation's name as a text label.
 */
package app.earnings

import androidx.compose.runtime.Composable
import app.ui.TextComponents
import com.norvino.sportvectru.data.models.withdraw.DataWIthdrawModel

@Composable
fun VariationTitleContent(varton:DataWIthdrawModel.Content.Varation) {
    TextComponents.drawLabel(varton.name)

}

/*
 * Shows one onboarding step with a caption, a short explanation and two buttons, and reports the
 * user's choice through a single callback. Continue calls action with true and skip calls it with
 * false. The caller decides what each value means.
 */
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.TextComponents.drawCaption
import app.ui.TextComponents.drawBody
import unnamed.primaryButton
import unnamed.outlinedButton
import com.norvino.sportvectru.R

@Composable
fun CustomizationScreen(action: (isSubmitted: Boolean) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        drawCaption(text = "CUSTOMIZATION")
        drawBody(text = "To help us better serve you better we need to know some details about you, we hope you don't mind")
        // Column spacing also applies on each side of this spacer. The gap from the body text to
        // the first button is therefore 10 + 20 + 10 = 40 dp.
        Spacer(Modifier.height(20.dp))
        primaryButton(
            text = stringResource(id = R.string.continues),
            onClick={ action(true) }
        )

        outlinedButton(
            text = stringResource(id = R.string.skip),
            onClick={ action(false) }
        )
    }
}

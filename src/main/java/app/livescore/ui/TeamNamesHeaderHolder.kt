package app.livescore.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.TextComponents

/** The full-width row under the two coach cells of the Details grid: the home side left, the away side right. */
object TeamNamesHeaderHolder {
    @Composable
    fun TeamNamesHeader() {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextComponents.drawLabel("Home")
            TextComponents.drawLabel("Away")
        }
    }
}

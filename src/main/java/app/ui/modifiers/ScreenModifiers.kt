package app.ui.modifiers

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * The root of a screen: painted with the theme background.
 */
fun Modifier.screenStyle(): Modifier = composed {
    background(MaterialTheme.colorScheme.background)
}

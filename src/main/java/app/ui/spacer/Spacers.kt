package app.ui.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens

/**
 * A gap of Dimens.spacingSmall in both directions, so it works in a Row or a Column.
 */
@Composable
fun SmallSpacer() = Spacer(Modifier.size(Dimens.spacingSmall))

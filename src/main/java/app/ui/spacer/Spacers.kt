package app.ui.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Dimens

/**
 * A gap of Dimens.spacingSmall in both directions, so it works in a Row or a Column.
 */
@Composable
fun SmallSpacer() = Spacer(Modifier.size(Dimens.spacingSmall))

/**
 * A 20 dp gap in both directions.
 */
@Composable
fun Spacer20() = Spacer(Modifier.size(20.dp))

/**
 * A 10 dp gap in both directions.
 */
@Composable
fun Spacer10() = Spacer(Modifier.size(10.dp))

/*
 * Forwards every argument unchanged to CancelTopBar under the same names. These are the title,
 * icon, view model, click and refresh callbacks, a RowScope content slot, the app bar colors and
 * the modifier. It adds no state or logic of its own.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenContent(
    title: String,
    iconRes: Int,
    viewModel: AppViewModel,
    onClick: () -> Unit,
    onRefresh: () -> Unit,
    content: @Composable RowScope.() -> Unit,
    style: TopAppBarColors,
    color: Color,
    modifier: Modifier
) = CancelTopBar(
    title = title,
    iconRes = iconRes,
    viewModel = viewModel,
    onClick = onClick,
    onRefresh = onRefresh,
    content = content,
    style = style,
    color = color,
    modifier = modifier
)

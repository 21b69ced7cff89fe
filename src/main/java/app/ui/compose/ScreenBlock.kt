package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

/**
 * Like ScreenContent but without onRefresh; content goes to NavBackTopBar's actions parameter.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenBlock(
    title: String,
    iconRes: Int,
    viewModel: AppViewModel,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
    style: TopAppBarColors,
    color: Color,
    modifier: Modifier
) = NavBackTopBar(
    title = title,
    iconRes = iconRes,
    viewModel = viewModel,
    onClick = onClick,
    actions = content,
    colors = style,
    contentColor = color,
    modifier = modifier
)

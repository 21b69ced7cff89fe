/*
 * Top bars come in pairs. Each public form opts in to the experimental Material 3 API, works out a
 * TopAppBarColors and forwards every argument to a sibling marked @ExperimentalMaterial3Api. That
 * sibling takes the colours as a required parameter and builds the TopAppBar. Calls that leave out
 * the colours resolve to the first form, so callers never have to opt in themselves. The default
 * click handlers build a ViewModelLoadAction or ViewModelRefreshAction over the AppViewModel from
 * the composition local and invoke it on each tap.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.di.ViewModelProviders
import com.norvino.sportvectru.R
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

/**
 * The screens' top bar: a back button (ButtonBlock) that by default sends NavigateBack to the
 * AppViewModel (ViewModelLoadAction), the title (TextBlock) and optional actions. This form keeps
 * the experimental TopAppBarColors out of its callers' sight; the one below takes them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavBackTopBar(
    title: String = "",
    modifier: Modifier = Modifier,
    iconRes: Int = R.drawable.icon_back,
    viewModel: AppViewModel = ViewModelProviders.AppViewModel.current,
    onClick: () -> Unit = { ViewModelLoadAction(viewModel)() },
    actions: @Composable RowScope.() -> Unit = ComposableSingletonsJ.instance,
    contentColor: Color = MaterialTheme.colorScheme.onSurface,
    containerColor: Color = MaterialTheme.colorScheme.surface,
) = NavBackTopBar(title, modifier, iconRes, viewModel, onClick, actions, contentColor, containerColor,
    TopAppBarDefaults.topAppBarColors(containerColor = containerColor))

/**
 * Callers of this form must opt in to ExperimentalMaterial3Api. The forwarding call in the form
 * above passes nine positional arguments, which only this overload accepts. The container colour
 * comes from colors. contentColor reaches only the title text; ButtonBlock is not given it.
 */
@ExperimentalMaterial3Api
@Composable
fun NavBackTopBar(
    title: String = "",
    modifier: Modifier = Modifier,
    iconRes: Int = R.drawable.icon_back,
    viewModel: AppViewModel = ViewModelProviders.AppViewModel.current,
    onClick: () -> Unit = { ViewModelLoadAction(viewModel)() },
    actions: @Composable RowScope.() -> Unit = ComposableSingletonsJ.instance,
    contentColor: Color = MaterialTheme.colorScheme.onSurface,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    colors: TopAppBarColors,
) = TopAppBar(
    title = { TextBlock(title, contentColor) },
    modifier = modifier,
    navigationIcon = { ButtonBlock(onClick, iconRes, "Back") },
    actions = actions,
    colors = colors,
)

/**
 * The selection bar: a cancel button (ButtonContent, NavigateBack by default), the title
 * (TextContent) and a delete action (DeleteIconContent) that runs [onRefresh].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancelTopBar(
    title: String,
    modifier: Modifier = Modifier,
    iconRes: Int = R.drawable.icon_cancel,
    viewModel: AppViewModel = ViewModelProviders.AppViewModel.current,
    onClick: () -> Unit = { ViewModelLoadAction(viewModel)() },
    onRefresh: () -> Unit = { ViewModelRefreshAction(viewModel)() },
    content: @Composable RowScope.() -> Unit = { DeleteIconContent(onRefresh) },
    color: Color = MaterialTheme.colorScheme.onSurface,
) = CancelTopBar(title, modifier, iconRes, viewModel, onClick, onRefresh, content, TopAppBarDefaults.topAppBarColors(), color)

/**
 * Here the colours come before color. The form above therefore passes
 * TopAppBarDefaults.topAppBarColors() (the plain Material defaults, with no custom container as in
 * NavBackTopBar) and then color. The default content is a delete icon bound to onRefresh, so
 * overriding onRefresh alone changes what the icon runs. Passing content replaces the icon, and
 * onRefresh then goes unused unless the new content calls it.
 */
@ExperimentalMaterial3Api
@Composable
fun CancelTopBar(
    title: String,
    modifier: Modifier = Modifier,
    iconRes: Int = R.drawable.icon_cancel,
    viewModel: AppViewModel = ViewModelProviders.AppViewModel.current,
    onClick: () -> Unit = { ViewModelLoadAction(viewModel)() },
    onRefresh: () -> Unit = { ViewModelRefreshAction(viewModel)() },
    content: @Composable RowScope.() -> Unit = { DeleteIconContent(onRefresh) },
    style: TopAppBarColors,
    color: Color = MaterialTheme.colorScheme.onSurface,
) = TopAppBar(
    title = { TextContent(title, color) },
    modifier = modifier,
    navigationIcon = { ButtonContent(onClick, iconRes, "Cancel") },
    actions = content,
    colors = style,
)

/**
 * A top bar with only its title (TextBlock), for screens with no way back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    title: String,
    modifier: Modifier = Modifier,
    titleColor: Color = MaterialTheme.colorScheme.onSurface,
    containerColor: Color = MaterialTheme.colorScheme.surface,
) = TopAppBar(
    title = { TextBlock(title, titleColor) },
    modifier = modifier,
    colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
)

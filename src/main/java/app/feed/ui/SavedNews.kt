/*
 * Shows the user's saved news as a list, with multi-select and bulk removal behind a confirmation
 * dialog. Three remembered states drive the screen: isFavorite marks selection mode, newsList
 * holds the selected items, and statusBarState controls whether the dialog is shown. A long press
 * enters selection mode and adds the item, and later taps toggle items in and out. While
 * selecting, the top bar shows the count and is wired to ClearSelectionAction and SelectAllAction.
 * Confirming the dialog runs RemoveSelectedAction, whose reset of isFavorite makes the selection
 * effect clear newsList.
 */
package app.feed.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose.CancelTopBar
import app.ui.compose.NavBackTopBar
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import app.di.ViewModelProviders
import app.dialog.ConfirmDialog
import app.livescore.fixtures.cardBorder
import app.ui.systembars.rememberSystemBarsController
import app.theme.ColorTokens
import app.theme.Dimens
import app.ui.createDeletedToast

@Composable
fun SavedNews() {
    val viewModel = ViewModelProviders.UserOnlineDataSourceViewModel.current
    val userNews = viewModel.savedNews.collectAsStateWithLifecycle()

    val appViewModel: AppViewModel = ViewModelProviders.AppViewModel.current
    // The constant key runs the fetch once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        viewModel.getUserNews()
    }
    val isFavorite = remember { mutableStateOf(false) }
    val newsList = remember { mutableStateListOf<BlogItem>() }
    val statusBarState = remember { mutableStateOf(false) }
    val statusBarController = rememberSystemBarsController()
    val darkTheme = isSystemInDarkTheme()
    val colorScheme = MaterialTheme.colorScheme

    // Tints the navigation bar while items are selected; leaving selection clears it.
    DisposableEffect(isFavorite.value) {
        // This is the only place the selection is emptied, so every path that sets isFavorite to
        // false, including removal, drops all picks. On first composition it only sets the surface
        // color.
        if (!isFavorite.value) {
            newsList.clear()
            statusBarController.setNavigationBarColor(ColorTokens.colorSurface, !darkTheme)
        } else {
            statusBarController.setNavigationBarColor(colorScheme.primary, false)
        }
        // Compose disposes the previous handle before each rerun and when the screen leaves
        // composition. That restores the surface color before the new branch sets its own.
        SelectionEffectHandle(statusBarController, darkTheme)
    }
    val context = LocalContext.current
    // With a constant key, the handle's dispose, and so showInterstitial, runs only when the
    // screen leaves composition.
    DisposableEffect(true) {
        ContextDisposableEffectHandle(context)
    }
    Scaffold (topBar = {
        if (isFavorite.value) {
            // Reading newsList.size recomposes the title as items are toggled. The remember keys
            // keep one action instance per state object.
            CancelTopBar(title = "${newsList.size} Selected",
                onClick = remember(isFavorite) { ClearSelectionAction(isFavorite) },
                onRefresh = remember(newsList, statusBarState) { SelectAllAction(newsList, statusBarState) },
            )
        } else {
            NavBackTopBar(title = stringResource(R.string.saved_news))
        }
    }) { padding ->
        val deletedToast = createDeletedToast()
        if (statusBarState.value){
            // The dialog is shown while statusBarState is true, which SelectAllAction sets only
            // when the selection is non-empty.
            ConfirmDialog(
                title = "Remove ${newsList.size} items",
                text = "Are you sure you want to remove this items from your collection",
                onConfirm = RemoveSelectedAction(viewModel, newsList, isFavorite, deletedToast),
                dismiss = remember(statusBarState) { ResetSheetFlagAction(statusBarState) })
        }

        LazyColumn(
            modifier = Modifier
                .padding(top = padding.calculateTopPadding())
                .padding(Dimens.listPadding),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Rows are addressed by index with no keys, so each row reads the current list value
            // at its index.
            items(userNews.value.size) { index ->
                val item = userNews.value[index]
                // onSelect ignores the position it receives and adds the item only if it is
                // absent, so repeated long presses never duplicate it. selectionMode is simply
                // whether this item is in newsList.
                SavedNewsItem(item =item,
                    position = index,
                    onClick = {
                        if (isFavorite.value) {
                            // Taps toggle membership only in selection mode; outside it, this
                            // handler does nothing.
                            if (newsList.contains(item)) newsList.remove(item) else newsList.add(item)
                        }
                    },
                    selectionMode = newsList.contains(item),
                    onSelect = {
                        isFavorite.value = true
                        if (!newsList.contains(item)) newsList.add(item)
                    }
                )
            }
        }
    }
}


@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SavedNewsItem(
    item: BlogItem,
    position: Int,
    onClick: () -> Unit,
    selectionMode: Boolean = false,
    onSelect: (Int) -> Unit
) {
    // Selected cards use onBackground at 10% alpha instead of the surface color.
    val backgroundColor = if (selectionMode) {
        MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f)
    } else {
        MaterialTheme.colorScheme.surface
    }

    // A long press reports the row position through onSelect, and a plain tap calls onClick. The
    // fixed 110dp height bounds the thumbnail in BlogCardContent.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                onLongClick = { onSelect(position) },
                onClick = { onClick() },
            )
            .height(110.dp)
            .cardBorder(),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
    ) {
        BlogCardContent(item = item)
    }
}

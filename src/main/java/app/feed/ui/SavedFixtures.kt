/*
 * Lists the user's saved fixtures from userFixtures and adds a selection mode on top of the list.
 * selectedState switches the top bar between NavBackTopBar and CancelTopBar, and its title shows
 * the size of selectedItems. dialogState opens ConfirmDialog, whose confirm action,
 * SaveFixturesAction, receives the selected items, the selection flag and the deleted toast.
 * FixtureListBuilder produces the rows and gets the same selection state, and FixtureItem draws a
 * single fixture as a card.
 */
package app.feed.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.di.ViewModelProviders
import app.dialog.ConfirmDialog
import app.theme.Dimens
import app.ui.TextComponents
import app.ui.compose.CancelTopBar
import app.ui.compose.NavBackTopBar
import app.ui.createDeletedToast
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

/**
 * The signed-in user's saved fixtures (route saved_fixture). A tap opens the match; a long press
 * starts selection, in which taps toggle fixtures and the top bar's delete asks to remove them.
 */
@Composable
fun SavedFixtures() {
    val viewModel = ViewModelProviders.UserOnlineDataSourceViewModel.current
    val appViewModel = ViewModelProviders.AppViewModel.current
    val userFixtures = viewModel.userFixtures.collectAsStateWithLifecycle()
    // Loaded each time the screen enters composition.
    LaunchedEffect(true) {
        viewModel.getUserFixtures()
    }
    // selectedState is the selection mode, selectedItems the selected fixtures, dialogState the
    // remove dialog.
    val selectedState = remember { mutableStateOf(false) }
    val selectedItems = remember { mutableStateListOf<FixtureResponseItem>() }
    val dialogState = remember { mutableStateOf(false) }
    // Keyed on the flag, so this runs whenever selection mode turns off and empties the list. The
    // next long press therefore starts with no fixtures selected.
    LaunchedEffect(selectedState.value) {
        if (!selectedState.value) selectedItems.clear()
    }
    Scaffold(topBar = {
        if (selectedState.value) {
            // The count is read from the snapshot list, so the title updates each time a fixture
            // is toggled.
            CancelTopBar(title = "${selectedItems.size} Selected",
                onClick = remember(selectedState) { ClearSelectionAction(selectedState) },
                onRefresh = remember(selectedItems, dialogState) { ShowIfNotEmptyAction(selectedItems, dialogState) },
            )
        } else {
            NavBackTopBar(title = stringResource(R.string.saved_fixtures))
        }
    }) { padding ->
        val deletedToast = createDeletedToast()
        if (dialogState.value) {
            // The title's count is read at each composition, so three selected fixtures give
            // "Remove 3 items".
            ConfirmDialog(
                title = "Remove ${selectedItems.size} items",
                text = "Are you sure you want to remove this items from your collection",
                onConfirm = SaveFixturesAction(viewModel, selectedItems, selectedState, deletedToast),
                dismiss = remember(dialogState) { ResetSheetFlagAction(dialogState) })
        }
        LazyColumn(
            modifier = Modifier
                .padding(top = padding.calculateTopPadding())
                .padding(Dimens.listPadding),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = FixtureListBuilder(userFixtures, selectedItems, selectedState, appViewModel)
        )
    }
}

/** One saved fixture: home, score and away; tinted while selected. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FixtureItem(
    fixture: FixtureResponseItem,
    index: Int,
    onItemClick: () -> Unit,
    isItemSelected: Boolean,
    onItemLongClick: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // A selected card uses onBackground at alpha 0.1 in place of surface, a faint wash of the text
    // color over whatever lies behind the card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onLongClick = onItemLongClick, onClick = onItemClick),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = if (isItemSelected) colors.onBackground.copy(alpha = 0.1f) else colors.surface),
        border = BorderStroke(1.dp, colors.outline),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(Dimens.spacingMedium),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both team names take weight 1f, so they split the leftover width evenly around the
            // score, which takes only the space it needs. The home name is end-aligned so it sits
            // against the score.
            TextComponents.drawTitle(fixture.teams?.home?.name ?: "Unknown", Modifier.weight(1f), textAlign = TextAlign.End, maxLines = 2)
            // Each missing goal count shows as a dash: null goals give "- : -", and a 2–1 result
            // gives "2 : 1".
            TextComponents.drawHighlight("${fixture.goals?.home ?: "-"} : ${fixture.goals?.away ?: "-"}", maxLines = 1)
            TextComponents.drawTitle(fixture.teams?.away?.name ?: "Unknown", Modifier.weight(1f), maxLines = 2)
        }
    }
}

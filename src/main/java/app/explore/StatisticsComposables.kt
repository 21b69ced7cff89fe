/*
 * Builds a league statistics screen in which a league dropdown and a player-name field drive a
 * repository query, and the results are listed as tappable player cards. LeagueStatistics keeps
 * the chosen league index and the typed name as remembered state. Any change to either creates a
 * new player flow, which is then collected into the list. Each card reads the selected players
 * from StatisticsViewModel to decide whether to shimmer. A tap passes the card's item, its
 * selection flag and both view models to SelectPlayerAction.
 */
package app.explore

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import app.tagged.TaggedValue
import app.di.ViewModelProviders
import app.ui.TextComponents.drawLabel
import app.ui.TextComponents.drawSubtitle
import app.theme.Dimens
import coil.compose.AsyncImage
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material3.shimmer
import com.google.accompanist.placeholder.placeholder
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel

@Composable
fun RemoteImage(modifier: Modifier = Modifier, url: String, placeholder : Int= R.drawable.def_club_logo) {
    // The same drawable is used while loading and on error, so a failed or unusable URL shows the
    // fallback image rather than a blank circle.
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier
            .aspectRatio(1f) // Keeps images square
            .clip(CircleShape),
        placeholder = painterResource(id = placeholder), // Show placeholder while loading
        error = painterResource(id = placeholder),
        contentScale = ContentScale.FillWidth
    )
}

@Composable
fun LeagueDropdown(
    items: List<String>,
    selectedIndex: Int,
    setSelectedIndex: (Int) -> Unit,
) {

    // Keyed only on selectedIndex, so a new items list with the same index keeps the old label;
    // the index must be within items.
    val selectedItem = remember(selectedIndex) { items[selectedIndex] }
    var showDropDown by remember { mutableStateOf(false) }
    // Rotates the arrow icon from 0 to 180 degrees over 500 ms, so it points the other way while
    // the menu is open.
    val angle: Float by animateFloatAsState(
        targetValue = if (showDropDown) 180f else 0f,
        animationSpec = tween(
            durationMillis = 500, easing = FastOutSlowInEasing
        )
    )

    Column {
        // Tapping the header toggles the menu, so a second tap closes it again.
        Row(
            Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                    MaterialTheme.shapes.medium
                )
                .clickable { showDropDown = !showDropDown }
                .clip(MaterialTheme.shapes.medium)
                .padding(Dimens.spacingSmall),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            drawLabel(text = if (selectedIndex == -1) "Select a league" else selectedItem)
            Icon(painter = painterResource(id = R.drawable.icon_drop_down),
                contentDescription = null,
                modifier = Modifier.rotate(angle),
                tint = MaterialTheme.colorScheme.onBackground
            )
        }


        // Outside taps do not close the menu; it closes on an item choice, a header tap or
        // onDismissRequest, which PopupProperties fires on back press by default.
        DropdownMenu(expanded = showDropDown,
            onDismissRequest = { showDropDown = false },
            modifier = Modifier.fillMaxWidth(),
            properties = PopupProperties(focusable = true, dismissOnClickOutside = false)
        ) {
            // The index reported is the position in the same list shown here, so callers must
            // index a parallel list the same way.
            items.forEachIndexed { index, item ->
                DropdownMenuItem(
                    text = { Text(item) },
                    onClick = {
                        setSelectedIndex(index)
                        showDropDown = false
                    },
                )
            }
        }

    }
}

@Composable
fun LeagueStatistics() {
    val context = LocalContext.current

    // Names and ids are two resource arrays that must line up by position, because the selected
    // index is used to read both.
    val items = stringArrayResource(R.array.leagues)
    val itemsId = context.resources.getIntArray(R.array.leagues_value)

    // The first entry of both arrays is skipped
    val items_ = remember { items.drop(1) }
    // Not remembered, so the drop is redone on every recomposition; it stays aligned with items_
    // because both drop the same single entry.
    val itemsId_ = itemsId.drop(1)

    // Defaults to index 6 of the trimmed list, which is entry 7 of the resource arrays, so they
    // need at least eight entries.
    var selectedIndex by remember {
        mutableStateOf(6)
    }

    // Derived again only when the index changes, for example index 6 reads the id at position 7 of
    // leagues_value.
    val leagueId = remember(selectedIndex) { itemsId_[selectedIndex] }

    var player by remember { mutableStateOf("") }

    // The view model comes from a composition local, so a provider must sit above this composable.
    val statisticsViewModel : StatisticsViewModel = ViewModelProviders.StatisticsViewModel.current

    // Starts as an empty list, so no card is marked selected until the flow emits.
    val selectedPlayers by statisticsViewModel.getSelectedPlayers().collectAsState(initial = emptyList())

    // A new flow is built on every keystroke or league change, and collection restarts from
    // EmptyTagged, so the list is empty until the new flow emits.
    val playersFlow by remember(selectedIndex, player) {
        mutableStateOf(statisticsViewModel.repository.playerByName(leagueId, player))
    }
    val players by playersFlow.collectAsState(initial = TaggedValue.EmptyTagged())

    val scope = rememberCoroutineScope()

    Scaffold(
        topBar = { drawLabel(text = "Statistics") }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
                .padding(Dimens.spacingSmall),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                LeagueDropdown(items_, selectedIndex, { selectedIndex = it })
            }
            item {
                OutlinedTextField(
                    value = player,
                    onValueChange = { player = it },
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // Copied to a local because a delegated property cannot be smart-cast to
            // TaggedValue.ValueOnly.
            val result = players
            // Only a ValueOnly result adds rows; any other TaggedValue leaves just the dropdown
            // and the text field.
            if (result is TaggedValue.ValueOnly<*>) {
                // A null value becomes an empty list; contains relies on the equality of
                // PlayerResponseItem to find the selected rows.
                itemsIndexed(result.value as List<PlayerResponseItem>? ?: emptyList()) { index, item ->
                    PlayerCard(
                        item = item,
                        index = index,
                        isSelected = selectedPlayers.contains(item),
                        statisticsViewModel = statisticsViewModel
                    )
                }
            }
        }
    }

}

@Composable
fun PlayerCard(
    item: PlayerResponseItem?,
    index: Int,
    isSelected: Boolean = false, statisticsViewModel: StatisticsViewModel,
) {
    // Resolved from a composition local and passed to the select action together with the
    // statistics view model.
    val appViewModel: AppViewModel = ViewModelProviders.AppViewModel.current
    val shape = MaterialTheme.shapes.medium
    var colors = MaterialTheme.colorScheme
    var player=item?.playerDetails
    var statistics=item?.statistics;
    // Selected rows are drawn under the shimmer placeholder, which is how selection is shown
    // instead of a check mark or a colour change.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .placeholder(
                visible = isSelected,
                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f),
                highlight = PlaceholderHighlight.shimmer()
            )
            .background(colors.surface, shape)
            .padding(Dimens.spacingSmall)
            .clip(shape)
            .clickable {
                // Builds an action from the current selection flag, the item and both view models,
                // then invokes the result at once.
                SelectPlayerAction(isSelected,item,statisticsViewModel,appViewModel)()
            },
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows a 1-based rank, so item 0 reads "1"; the row splits its width 1:6:6 between rank,
        // player and team.
        drawSubtitle(text = (index+1).toString(), modifier = Modifier.weight(1f), maxLines = 1)
        Row(
            modifier = Modifier.weight(6f),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A missing photo gives an empty URL, so the person drawable is shown instead.
            RemoteImage(modifier = Modifier.weight(1f), url = player?.photo ?: "", placeholder = R.drawable.person_ho)
            drawSubtitle(text = player?.name ?: "", modifier = Modifier.weight(5f), maxLines = 1)
        }
        Row(
            modifier = Modifier.weight(6f),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the first statistics entry's team is shown; a null or empty list gives an empty
            // name and the default club logo.
            RemoteImage(modifier = Modifier.weight(1f), url = statistics?.firstOrNull()?.team?.logo ?: "")
            drawSubtitle(text = statistics?.firstOrNull()?.team?.name ?: "", modifier = Modifier.weight(5f), maxLines = 1)
        }

    }
}

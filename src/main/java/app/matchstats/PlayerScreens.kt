/*
 * Builds the player profile screen: a bottom sheet scaffold whose background shows the player's
 * photo, name and first league, and whose sheet holds a three-column grid of player details and
 * per-league statistics. PlayerBottomSheet reads the selected player from the view model as
 * lifecycle-aware state. It passes that player, the sheet state and the screen height in dp to
 * PlayerStatsGrid. The grid is built from LabeledImage and TitledSection cells, plus full-width
 * headings and the two spacer helpers. Missing values fall back to a dash, an empty string or a
 * fixed placeholder, so a null player still renders the whole layout.
 */
package app.matchstats

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.di.ViewModelProviders
import app.theme.ColorTokens
import app.theme.Dimens
import app.ui.TextComponents
import app.ui.compose.AppBar
import coil.compose.AsyncImage
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.player.PlayerResponseItem


/**
 * Fixed 20dp vertical gap; in the grid it opens each new section.
 */
@Composable
fun Spacer20() = Spacer(modifier = Modifier.height(20.dp))


/**
 * Fixed 10dp vertical gap, placed between a heading and the content under it.
 */
@Composable
fun Spacer10() = Spacer(modifier = Modifier.height(10.dp))

/**
 * Draws a 20dp-wide image loaded from url, then the text, 10dp apart and vertically centered; the
 * caller's modifier decides the row width. The image has a null content description, so
 * accessibility services treat it as decorative.
 */
@Composable
fun LabeledImage(
    string: String,
    url: String,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier.width(20.dp)
        )

        TextComponents.drawLabel(
            text = string
        )
    }
}

/**
 * Stacks the title above the content with a 10dp gap, both horizontally centered; the grid uses
 * one of these per statistic cell.
 */
@Composable
fun TitledSection(
    title: String,
    content: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        TextComponents.drawTitle(
            text = title
        )

        Spacer10()

        TextComponents.drawSubtitle(
            text = content
        )
    }
}

/**
 * Renders the sheet content as a lazy grid of exactly three columns. Full-span items (headings,
 * spacers, image rows) take a whole line. TitledSection cells take one column each and wrap: the
 * four Goals cells fill one row of three plus a row holding one, and the next full-span spacer
 * starts a fresh line. The height parameter is read as dp, so the caller decides how tall the grid
 * is.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PlayerStatsGrid(
    state: BottomSheetState,
    playerResponse: PlayerResponseItem?, // Nullable from ViewModel
    height: Int
) {
    val modifier = Modifier.fillMaxWidth()
    if (state.currentValue == BottomSheetValue.Expanded) {
        modifier.statusBarsPadding()
    }
    // Keeps the theme's large top corners and squares the bottom ones, matching the sheet shape so
    // the grid background meets the lower screen edge.
    val shape = MaterialTheme.shapes.large.copy(
        bottomStart = CornerSize(0.dp),
        bottomEnd = CornerSize(0.dp)
    )

    // Items are declared in source order below, and the lazy grid only composes those near the
    // visible area.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3), // ✅ EXACTLY 3 COLUMNS
        modifier = modifier
            .height(height.dp)
            .background(MaterialTheme.colorScheme.surface, shape)
            .padding(Dimens.spacingSmall),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {

        // --- HEADER: Player Identity ---

        item(span = { GridItemSpan(maxLineSpan) }) { Spacer20() }
        item(span = { GridItemSpan(maxLineSpan) }) { TextComponents.drawTitle(text = "Player") }
        item(span = { GridItemSpan(maxLineSpan) }) { Spacer10() }
        // Player name and photo row; both values fall back to an empty string when the player or
        // its details are null.
        item(span = { GridItemSpan(maxLineSpan) }) {
            LabeledImage(
                string = playerResponse?.playerDetails?.name ?: "",
                url = playerResponse?.playerDetails?.photo ?: "",
                modifier = Modifier.fillMaxWidth()
            )
        }
        item(span = { GridItemSpan(maxLineSpan) }) { Spacer10() }

        // --- SECTION: Basic Player Information ---

        item { TitledSection(title = "Age", content = playerResponse?.playerDetails?.age?.toString() ?: "-") }
        item { TitledSection(title = "Nationality", content = playerResponse?.playerDetails?.nationality?.toString() ?: "-") }
        item { TitledSection(title = "Height", content = playerResponse?.playerDetails?.height?.toString() ?: "-") }
        item { TitledSection(title = "Weight", content = playerResponse?.playerDetails?.weight?.toString() ?: "-") }
        item { TitledSection(title = "Birth Date", content = playerResponse?.playerDetails?.birth?.date?.toString() ?: "-") }
        item { TitledSection(title = "Birth Place", content = playerResponse?.playerDetails?.birth?.place?.toString() ?: "-") }

        // --- GENERAL STATISTICS ---

        // Safe check: if statistics is null, show fallback
        val stats = playerResponse?.statistics

        // A null list shows the single fallback line. An empty but non-null list adds nothing, so
        // only the header and basic info appear.
        if (stats != null) {
            // Each statistics entry repeats the whole block below, headed by its own league logo
            // and name. Two entries therefore produce two complete blocks, one after the other.
            for (statistic in stats) {
                item(span = { GridItemSpan(maxLineSpan) }) { Spacer20() }
                item(span = { GridItemSpan(maxLineSpan) }) {
                    LabeledImage(
                        string = statistic.league?.name ?: "",
                        url = statistic.league?.logo ?: "",
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                item(span = { GridItemSpan(maxLineSpan) }) { Spacer10() }
                item(span = { GridItemSpan(maxLineSpan) }) { TextComponents.drawTitle(text = "Games") }
                // Six Games cells make two full rows.
                item { TitledSection(title = "Appearances", content = statistic.games?.appearences?.toString() ?: "-") }
                item { TitledSection(title = "Lineups", content = statistic.games?.lineups?.toString() ?: "-") }
                item { TitledSection(title = "Minutes", content = statistic.games?.minutes?.toString() ?: "-") }
                item { TitledSection(title = "Position", content = statistic.games?.position?.toString() ?: "-") }
                item { TitledSection(title = "Rating", content = statistic.games?.rating?.toString() ?: "-") }
                item { TitledSection(title = "Captain", content = statistic.games?.captain?.toString() ?: "-") }

                item(span = { GridItemSpan(maxLineSpan) }) { Spacer20() }
                item(span = { GridItemSpan(maxLineSpan) }) { TextComponents.drawTitle(text = "Goals") }
                // Four cells: three in one row, the last alone on the next row.
                item { TitledSection(title = "Total", content = statistic.goals?.total?.toString() ?: "-") }
                item { TitledSection(title = "Conceded", content = statistic.goals?.conceded?.toString() ?: "-") }
                item { TitledSection(title = "Assists", content = statistic.goals?.assists?.toString() ?: "-") }
                item { TitledSection(title = "Saves", content = statistic.goals?.saves?.toString() ?: "-") }

                item(span = { GridItemSpan(maxLineSpan) }) { Spacer20() }
                item(span = { GridItemSpan(maxLineSpan) }) { TextComponents.drawTitle(text = "Passes") }
                item { TitledSection(title = "Total", content = statistic.passes?.total?.toString() ?: "-") }
                item { TitledSection(title = "Key", content = statistic.passes?.key?.toString() ?: "-") }
                item { TitledSection(title = "Accuracy", content = statistic.passes?.accuracy?.toString() ?: "-") }

                item(span = { GridItemSpan(maxLineSpan) }) { Spacer20() }
                item(span = { GridItemSpan(maxLineSpan) }) { TextComponents.drawTitle(text = "Tackles") }
                item { TitledSection(title = "Total", content = statistic.tackles?.total?.toString() ?: "-") }
                item { TitledSection(title = "Blocks", content = statistic.tackles?.blocks?.toString() ?: "-") }
                item { TitledSection(title = "Interceptions", content = statistic.tackles?.interceptions?.toString() ?: "-") }

                item(span = { GridItemSpan(maxLineSpan) }) { Spacer20() }
                item(span = { GridItemSpan(maxLineSpan) }) { TextComponents.drawTitle(text = "Dribbles") }
                item { TitledSection(title = "Attempts", content = statistic.dribbles?.attempts?.toString() ?: "-") }
                item { TitledSection(title = "Success", content = statistic.dribbles?.success?.toString() ?: "-") }
                item { TitledSection(title = "Past", content = statistic.dribbles?.past?.toString() ?: "-") }

                item(span = { GridItemSpan(maxLineSpan) }) { Spacer20() }
                item(span = { GridItemSpan(maxLineSpan) }) { TextComponents.drawTitle(text = "Shots") }
                // Two cells leave the third column of this row empty; the next full-span spacer
                // then moves to a new line.
                item { TitledSection(title = "Total", content = statistic.shots?.total?.toString() ?: "-") }
                item { TitledSection(title = "On Target", content = statistic.shots?.on?.toString() ?: "-") }

                item(span = { GridItemSpan(maxLineSpan) }) { Spacer20() }
                item(span = { GridItemSpan(maxLineSpan) }) { TextComponents.drawTitle(text = "Duels") }
                item { TitledSection(title = "Total", content = statistic.duels?.total?.toString() ?: "-") }
                item { TitledSection(title = "Won", content = statistic.duels?.won?.toString() ?: "-") }

                item(span = { GridItemSpan(maxLineSpan) }) { Spacer20() }
                item(span = { GridItemSpan(maxLineSpan) }) { TextComponents.drawTitle(text = "Fouls") }
                item { TitledSection(title = "Drawn", content = statistic.fouls?.drawn?.toString() ?: "-") }
                item { TitledSection(title = "Committed", content = statistic.fouls?.committed?.toString() ?: "-") }

                item(span = { GridItemSpan(maxLineSpan) }) { Spacer20() }
                item(span = { GridItemSpan(maxLineSpan) }) { TextComponents.drawTitle(text = "Cards") }
                item { TitledSection(title = "Yellow", content = statistic.cards?.yellow?.toString() ?: "-") }
                item { TitledSection(title = "Yellow Red", content = statistic.cards?.yellowred?.toString() ?: "-") }
                item { TitledSection(title = "Red", content = statistic.cards?.red?.toString() ?: "-") }

                item(span = { GridItemSpan(maxLineSpan) }) { Spacer20() }
                item(span = { GridItemSpan(maxLineSpan) }) { TextComponents.drawTitle(text = "Penalty") }
                // Five cells: a row of three followed by a row of two.
                item { TitledSection(title = "Won", content = statistic.penalty?.won?.toString() ?: "-") }
                item { TitledSection(title = "Committed", content = statistic.penalty?.commited?.toString() ?: "-") }
                item { TitledSection(title = "Scored", content = statistic.penalty?.scored?.toString() ?: "-") }
                item { TitledSection(title = "Missed", content = statistic.penalty?.missed?.toString() ?: "-") }
                item { TitledSection(title = "Saved", content = statistic.penalty?.saved?.toString() ?: "-") }

                item(span = { GridItemSpan(maxLineSpan) }) { Spacer20() }
                item(span = { GridItemSpan(maxLineSpan) }) { TextComponents.drawTitle(text = "Substitutes") }
                item { TitledSection(title = "In", content = statistic.substitutes?.inMatch?.toString() ?: "-") }
                item { TitledSection(title = "Out", content = statistic.substitutes?.out?.toString() ?: "-") }
                item { TitledSection(title = "Bench", content = statistic.substitutes?.bench?.toString() ?: "-") }
            }
        } else {
            // Spans all three columns so the message is not squeezed into a single cell.
            item(span = { GridItemSpan(maxLineSpan) }) {
                TextComponents.drawSubtitle(
                    text = "No Statistics Available"
                )
            }
        }
    }
}

/**
 * Hosts the player screen. The screen height in dp sets the grid height and also derives the peek
 * height. On an 800dp-tall screen, for example, the grid is 800dp and the collapsed sheet shows
 * 800 / 1.8 ≈ 444dp of it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PlayerBottomSheet(
) {


    val screenHeightDp = LocalConfiguration.current.screenHeightDp

    val viewModel = ViewModelProviders.StatisticsViewModel.current
    val scaffoldState = rememberBottomSheetScaffoldState()
    val systemUiController = rememberSystemUiController()
    val darkTheme = isSystemInDarkTheme()
    val context = LocalContext.current

    // Collected with the lifecycle, so collection pauses while the lifecycle is below started.
    // Each new value recomposes both the sheet and the background.
    val playerResponse by viewModel.selectedPlayer.collectAsStateWithLifecycle()

    // Status bar icons follow the sheet: light icons while collapsed, theme-based otherwise
    DisposableEffect(scaffoldState.bottomSheetState.currentValue == BottomSheetValue.Expanded) {
        // The effect key is whether the sheet is expanded, so it reruns on every expand or
        // collapse. Before each rerun, the previous run's onDispose resets the icons, and this
        // branch then sets the new ones.
        if (scaffoldState.bottomSheetState.currentValue == BottomSheetValue.Collapsed) {
            systemUiController.setStatusBarColor(ColorTokens.statusBar, darkIcons = false)
        } else {
            systemUiController.setStatusBarColor(ColorTokens.statusBar, darkIcons = !darkTheme)
        }
        // Runs when the key changes and when the screen leaves composition, restoring theme-based
        // icons so later screens are not left with light icons.
        onDispose {
            systemUiController.setStatusBarColor(ColorTokens.statusBar, darkIcons = !darkTheme)
        }
    }

    DisposableEffect(true) {
        onDispose { }
    }

    // Same shape as the grid background, so the sheet's outline and the grid's fill line up.
    val sheetShape = MaterialTheme.shapes.large.copy(
        bottomStart = CornerSize(0.dp),
        bottomEnd = CornerSize(0.dp)
    )

    // The sheet content gets the sheet state and the collected player, so it recomposes with
    // either one.
    BottomSheetScaffold(
        sheetContent = {
            PlayerStatsGrid(scaffoldState.bottomSheetState, playerResponse, screenHeightDp)
        },
        scaffoldState = scaffoldState,
        sheetShape = sheetShape,
        sheetPeekHeight = (screenHeightDp / 1.8).dp,
    ) {
        // The background drawable is scaled to the box width with its aspect ratio kept, and
        // anchored at the top center behind the header column.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .paint(
                    painterResource(R.drawable.view_player_profile),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.FillWidth
                )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The title falls back to a fixed label when no name is loaded.
                AppBar(
                    title = playerResponse?.playerDetails?.name ?: "Player Details",
                    containerColor = MaterialTheme.colorScheme.onPrimary
                )

                // A missing photo falls back to a fixed remote image URL, so the avatar always has
                // a model to load.
                val imgUrl =
                    playerResponse?.playerDetails?.photo
                        ?: "https://fcb-abj-pre.s3.amazonaws.com/img/jugadors/MESSI.jpg"
                // Modifier order matters here. The 3dp border is drawn on the outer circle, the
                // padding insets everything after it, and the filled circle background and clip
                // apply only to that inner area, which leaves a ring around the photo. The square
                // is 28% of the width (about 101dp on a 360dp-wide screen), and Crop fills it
                // without distortion.
                AsyncImage(
                    model = imgUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(0.28f)
                        .aspectRatio(1f)
                        .border(3.dp, MaterialTheme.colorScheme.onPrimary, CircleShape)
                        .padding(Dimens.spacingSmall)
                        .background(MaterialTheme.colorScheme.onPrimary, CircleShape)
                        .clip(CircleShape)
                        .clipToBounds(),
                    contentScale = ContentScale.Crop
                )

                val homeName =
                    playerResponse?.playerDetails?.name
                        ?: "Lionel Messi" // กรณีที่ไม่มี Name ให้ใช้ปุ่ม messi เป็น testcase

                // Drawn in the small title style with onPrimary, the same color as the avatar ring
                // and the league name.
                TextComponents.drawBody(
                    text = homeName,
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onPrimary
                )

                // Centers the league logo, a 10dp gap and the league name as one group.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Team Logo (Smaller)
                    val teamLeague =
                        playerResponse?.statistics?.getOrNull(0)?.league?.logo
                            ?: "https://upload.wikimedia.org/wikipedia/sco/thumb/4/47/FC_Barcelona_%28crest%29.svg/2020px-FC_Barcelona_%28crest%29.svg.png" // กรณีที่ไม่มี logo ให้ใช้ ปุ่ม Barcelona เป็น testcase
                    // Only the first statistics entry feeds the logo, and an empty or null list
                    // uses the fallback URL. The logo square is 8% of the width, about 29dp on a
                    // 360dp screen. Clip and background come before the 5dp padding, so the logo
                    // sits inset inside a filled circle.
                    AsyncImage(
                        model = teamLeague,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth(0.08f)
                            .aspectRatio(1f)
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.onPrimary, CircleShape)
                            .padding(5.dp)
                    )
                    Spacer(modifier = Modifier.width(10.dp))

                    // Also taken from the first statistics entry only; an empty or null list, or a
                    // missing name, shows "Unknown".
                    val league =
                        playerResponse?.statistics?.getOrNull(0)?.league?.name ?: "Unknown"
                    TextComponents.drawTitle(
                        text = league,
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
        }
    }
}

/*
 * Renders a match's event timeline. MatchEventsSection chooses one of three outputs: a placeholder
 * list, an "Events" empty state when the fixture has no events, or a lazy list with one EventItem
 * per event. It reads the home team id once from the fixture and passes it to every row. In each
 * row that id decides how the two text lines are aligned and which arrow image is visible.
 * EventItem maps the event type to an icon and lays out the icon, a divider image, the arrows and
 * two text lines with ConstraintLayout references that point at one another.
 */
package app.livescore.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import app.theme.Dimens
import app.ui.TextComponents.drawLabel
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.livescore.EventType
import com.norvino.sportvectru.data.models.livescore.EventsItem
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import ui.emptystate.NoDataEmptyState

@Composable
fun MatchEventsSection(
    fixtureResponseItem: FixtureResponseItem,
    isPlaceholder: Boolean = false
) {
    // Falls back to -1 when the fixture has no home team id. An event whose team id is null then
    // never equals it, so that event is laid out as an away event.
    val homeId = fixtureResponseItem.teams?.home?.id ?: -1
    val items = fixtureResponseItem.events

    if (isPlaceholder) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            // Each of the seven items has empty content, so this branch builds a list with nothing
            // drawn in it.
            items(7) { }
        }
    } else if (items.isNullOrEmpty()) {
        // The placeholder flag is checked first, so a placeholder never shows the empty state,
        // even when events are null.
        NoDataEmptyState(
            modifier = Modifier.fillMaxSize(),
            title = "Events"
        )
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Rows follow the order of the events list, and every row gets the same homeId.
            items(items) { event ->
                EventItem(
                    item = event,
                    homeId = homeId
                )
            }
        }
    }
}

@Composable
fun EventItem(
    item: EventsItem, homeId: Int
) {
    val colors = MaterialTheme.colorScheme
    // Both sides are lowercased, so the match ignores case: a type of "GOAL" or "goal" both pick
    // icon_ball. A null type, or any type other than the three listed, falls through to icon_var.
    val image = when {
        item.type?.lowercase() == EventType.Goal.value.lowercase() -> {
            R.drawable.icon_ball
        }
        item.type?.lowercase() == EventType.Card.value.lowercase() -> {
            R.drawable.vector
        }
        item.type?.lowercase() == EventType.Subst.value.lowercase() -> {
            R.drawable.player_change
        }
        else -> {
            R.drawable.icon_var
        }
    }
    // A null team id compares unequal to any Int, so isHome is false and the row takes the away
    // layout.
    val isHome = item.team?.id == homeId

    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // Constraints may name siblings that are declared further down. For example, both text
        // lines link to divider, whose Image is composed last.
        val (goalImage, homeTeamName, assistPlayerName, rightArrow, back, divider) = createRefs()
        Image(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = Modifier.constrainAs(goalImage) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        )

        // Home events align both text lines to the end and away events align them to the start, so
        // home and away entries sit on opposite sides of the available width.
        drawLabel(
            text = item.comments ?: "",
            color = colors.onSurface,
            modifier = Modifier.constrainAs(homeTeamName) {
                // The comment line spans from just after the divider to the parent's end, and
                // fillToConstraints stretches it across that gap. Its bottom is linked to the
                // player line's top, so the two lines stack vertically between the parent's top
                // and bottom.
                start.linkTo(divider.end, Dimens.spacingSmall)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(assistPlayerName.top)

                width = Dimension.fillToConstraints
            },
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            maxLines = 1,
            textAlign = if (isHome) TextAlign.End else TextAlign.Start
        )

        drawLabel(
            text = item.player?.name ?: "",
            color = colors.onBackground,
            modifier = Modifier.constrainAs(assistPlayerName) {
                start.linkTo(divider.end, Dimens.spacingSmall)
                end.linkTo(parent.end)
                top.linkTo(homeTeamName.bottom)
                bottom.linkTo(parent.bottom)

                width = Dimension.fillToConstraints
            },
            maxLines = 1,
            textAlign = if (isHome) TextAlign.End else TextAlign.Start
        )

                Image(
                    painter = painterResource(id = R.drawable.ic_right_arrow),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(rightArrow) {
                        start.linkTo(divider.end, Dimens.spacingSmall)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)

                        // Only away events show this arrow to the right of the divider. Home
                        // events show the back image to its left instead. A Gone reference still
                        // takes part in layout, so the divider's link to rightArrow.bottom keeps
                        // resolving when the arrow is hidden.
                        visibility = if (isHome) {
                            Visibility.Gone
                        } else {
                            Visibility.Visible
                        }
                    }
                )

                Image(
                    painter = painterResource(id = R.drawable.ic_right_arrow),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(back) {
                        end.linkTo(divider.start, Dimens.spacingSmall)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)

                        visibility = if (isHome) {
                            Visibility.Visible
                        } else {
                            Visibility.Gone
                        }
                    }
                )

        // The divider starts right after the event icon and sits below rightArrow. Both text lines
        // and both arrows are positioned relative to it.
        divider.apply {
            Image(
                painter = painterResource(id = R.drawable.divider_image_drawable),
                contentDescription = null,
                modifier = Modifier.constrainAs(divider) {
                    start.linkTo(goalImage.end)
                    top.linkTo(rightArrow.bottom)
                    bottom.linkTo(parent.bottom)
                }
            )
        }

    }

}

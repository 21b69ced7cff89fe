/*
 * Lays out one match event on a two-sided timeline inside a ConstraintLayout, with an icon column
 * centred on a guideline at half the width and a details column between a parent edge and that
 * icon. Home events put the details on the left and away events on the right. The icon column
 * takes its top and bottom from the details column, so the timeline line stretches with the text,
 * while the details column is pinned to the parent top. Text alignment, side padding and the order
 * of the assist row all flip on isHome, so the content always faces the centre line.
 */
package app.livescore.ui

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.theme.Dimens
import app.ui.TextComponents
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.livescore.EventsItem

/**
 * Content of a match event row: an icon column centred on a vertical guideline and a
 * details column on the home or away side of it.
 */
@Composable
internal fun ConstraintLayoutScope.EventItemContent(
    isHome: Boolean,
    colors: ColorScheme,
    iconRes: Int,
    item: EventsItem
) {
    val (iconRef, contentRef) = createRefs()
    val guideline = createGuidelineFromStart(0.5f)

    // With start and end both linked to the guideline and preferredWrapContent width, this column
    // centres on the midline at its natural width, which the 40 dp icon sets.
    Column(
        modifier = Modifier.constrainAs(iconRef) {
            if (isHome) {
                end.linkTo(guideline)
                start.linkTo(guideline)
            } else {
                end.linkTo(guideline)
                start.linkTo(guideline)
            }
            // fillToConstraints makes this column exactly as tall as the details column, and the
            // weighted divider takes whatever height the icon leaves; for example, 120 dp of text
            // leaves an 80 dp line above a 40 dp icon.
            top.linkTo(contentRef.top)
            bottom.linkTo(contentRef.bottom)
            height = Dimension.fillToConstraints
            width = Dimension.preferredWrapContent
        },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Vertical timeline divider above the event icon
        Box(
            modifier = Modifier.weight(1f)
                .fillMaxHeight()
                .width(1.dp)
                .background(colors.outline)
        )
        // The background is painted as a circle before the padding is applied, so the drawable
        // sits inset inside a surface-coloured disc; Color.Unspecified keeps the drawable's own
        // colours instead of tinting it.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .width(40.dp)
                .background(colors.surface, CircleShape)
                .clip(CircleShape)
                .aspectRatio(1f)
                .padding(Dimens.spacingSmall),
            tint = Color.Unspecified
        )
    }

    // The padding on the following lines adds spacingMedium only on the side that faces the icon,
    // which is the end side for home events and the start side for away events.
    Column(
        modifier = Modifier
            .constrainAs(contentRef) {
                // Home details span from the parent start to the icon's start edge, and away
                // details span from the icon's end edge to the parent end; fillToConstraints sets
                // the width to that gap.
                if (isHome) {
                    start.linkTo(parent.start)
                    end.linkTo(iconRef.start)
                } else {
                    end.linkTo(parent.end)
                    start.linkTo(iconRef.end)
                }
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            }
            .padding(
                start = if (!isHome) Dimens.spacingMedium else 0.dp,
                end = if (isHome) Dimens.spacingMedium else 0.dp
            )
    ) {
        // This fixed 20 dp gap also counts toward the details height, which the icon column
        // copies.
        Spacer(modifier = Modifier.height(20.dp))
        val time = item.time
        // The minute is shown with an apostrophe after it, so an elapsed value of 45 renders as
        // 45'.
        TextComponents.drawTitle(
            text = "${time?.elapsed}'",
            modifier = Modifier.fillMaxWidth(),
            color = colors.primary,
            textAlign = if (isHome) TextAlign.End else TextAlign.Start
        )
        // A missing player falls back to an empty string, so the title slot is still composed.
        val name = item.player?.name ?: ""
        TextComponents.drawTitle(
            text = name,
            modifier = Modifier.fillMaxWidth(),
            color = colors.onBackground.copy(alpha = 0.7f),
            textAlign = if (isHome) TextAlign.End else TextAlign.Start,
            maxLines = 2
        )
        TextComponents.drawSubtitle(
            text = item.detail.toString(),
            modifier = Modifier.fillMaxWidth(),
            color = colors.onBackground.copy(alpha = 0.7f),
            textAlign = if (isHome) TextAlign.End else TextAlign.Start,
            maxLines = 1
        )
        // The assist row appears only when an assist name exists; an empty name still produces the
        // row.
        val assistName = item.assist?.name
        if (assistName != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = if (isHome) Arrangement.End else Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The shoe icon goes first for away events and last for home events, so in both
                // cases it sits next to the centre timeline.
                if (!isHome) {
                    // fillMaxWidth(0.1f) sizes the icon to a tenth of the row width, and
                    // aspectRatio keeps it square.
                    Icon(
                        painter = painterResource(R.drawable.icon_assists_shoe),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth(0.1f)
                            .background(colors.surface, CircleShape)
                            .clip(CircleShape)
                            .padding(3.dp)
                            .aspectRatio(1f),
                        tint = Color.Unspecified
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                }
                // weight(1f) gives the name all the width the icon and the 5 dp spacer leave, cut
                // to one line.
                TextComponents.drawSubtitle(
                    text = assistName,
                    modifier = Modifier.weight(1f),
                    color = colors.onBackground.copy(alpha = 0.7f),
                    textAlign = if (isHome) TextAlign.End else TextAlign.Start,
                    maxLines = 1
                )
                if (isHome) {
                    Spacer(modifier = Modifier.width(5.dp))
                    Icon(
                        painter = painterResource(R.drawable.icon_assists_shoe),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth(0.1f)
                            .background(colors.surface, CircleShape)
                            .clip(CircleShape)
                            .padding(3.dp)
                            .aspectRatio(1f),
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}

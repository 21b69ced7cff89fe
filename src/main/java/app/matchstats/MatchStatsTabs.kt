/*
 * Defines match-statistics list rows as composable lambdas, each typed with a LazyItemScope
 * receiver so it can be passed straight as item content in a lazy list. The rows are a short
 * rounded bar, section labels, full-width dividers, spacer placeholders and an empty-state block.
 * The object keeps no mutable state. The order in which rows appear is set wherever they are added
 * to the list, not here.
 */
package app.matchstats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.TextComponents
import ui.emptystate.NoDataEmptyState

/**
 * Being an object, each lambda is built once and the same instance is shared by every caller.
 * Internal limits use to this module.
 */
internal object MatchStatsTabs {
    /**
     * Draws only a 20dp by 3dp box, with no text, filled with onBackground at 70% alpha in the
     * theme's medium shape. The theme colour is read at composition, so a theme change recolours
     * it on recomposition.
     */
    val mutedCaptionItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .height(3.dp)
                .width(20.dp)
                .background(
                    MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
                    MaterialTheme.shapes.medium
                )
        )
    }

    /**
     * statsPlaceholderItem, placeholderTwoItem and placeholderThreeItem all render the same
     * Spacer10.
     */
    val statsPlaceholderItem: @Composable LazyItemScope.() -> Unit = {
        Spacer10()
    }

    /**
     * Uses drawBody rather than drawTitle, so this row is styled as body text unlike the section
     * labels below.
     */
    val teamHeaderItem: @Composable LazyItemScope.() -> Unit = {
        TextComponents.drawBody(text = "Team")
    }

    val placeholderTwoItem: @Composable LazyItemScope.() -> Unit = {
        Spacer10()
    }

    /**
     * This and the ten other divider values have identical bodies: full width, outline colour,
     * 1dp. Editing one leaves the others unchanged. Colour and thickness are passed explicitly, so
     * the defaults of the material Divider do not apply.
     */
    val dividerSep7Item: @Composable LazyItemScope.() -> Unit = {
        Divider(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.outline, thickness = 1.dp)
    }

    val placeholderThreeItem: @Composable LazyItemScope.() -> Unit = {
        Spacer10()
    }

    /**
     * The only label that passes a colour (primary) and the only one whose text ends with a colon.
     * The other labels take drawTitle's default colour.
     */
    val gamesLabelItem: @Composable LazyItemScope.() -> Unit = {
        TextComponents.drawTitle(text = "Games:", color = MaterialTheme.colorScheme.primary)
    }

    val itemDividerItem: @Composable LazyItemScope.() -> Unit = {
        Divider(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.outline, thickness = 1.dp)
    }

    /**
     * Each section label passes just a literal string to drawTitle, so changing its text or style
     * affects that one row only.
     */
    val goalsLabelItem: @Composable LazyItemScope.() -> Unit = {
        TextComponents.drawTitle(text = "Goals")
    }

    val spacerDividerItem: @Composable LazyItemScope.() -> Unit = {
        Divider(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.outline, thickness = 1.dp)
    }

    val cardsLabelItem: @Composable LazyItemScope.() -> Unit = {
        TextComponents.drawTitle(text = "Cards")
    }

    val dividerSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Divider(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.outline, thickness = 1.dp)
    }

    val dribblesLabelItem: @Composable LazyItemScope.() -> Unit = {
        TextComponents.drawTitle(text = "Dribbles")
    }

    val dividerFooterItem: @Composable LazyItemScope.() -> Unit = {
        Divider(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.outline, thickness = 1.dp)
    }

    val passesLabelItem: @Composable LazyItemScope.() -> Unit = {
        TextComponents.drawTitle(text = "Passes")
    }

    val dividerSepItem: @Composable LazyItemScope.() -> Unit = {
        Divider(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.outline, thickness = 1.dp)
    }

    val duelsLabelItem: @Composable LazyItemScope.() -> Unit = {
        TextComponents.drawTitle(text = "Duels")
    }

    val dividerSep2Item: @Composable LazyItemScope.() -> Unit = {
        Divider(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.outline, thickness = 1.dp)
    }

    val foulsLabelItem: @Composable LazyItemScope.() -> Unit = {
        TextComponents.drawTitle(text = "Fouls")
    }

    val dividerSep3Item: @Composable LazyItemScope.() -> Unit = {
        Divider(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.outline, thickness = 1.dp)
    }

    val shotsLabelItem: @Composable LazyItemScope.() -> Unit = {
        TextComponents.drawTitle(text = "Shots")
    }

    val dividerSep4Item: @Composable LazyItemScope.() -> Unit = {
        Divider(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.outline, thickness = 1.dp)
    }

    val tacklesLabelItem: @Composable LazyItemScope.() -> Unit = {
        TextComponents.drawTitle(text = "Tackles")
    }

    val dividerSep5Item: @Composable LazyItemScope.() -> Unit = {
        Divider(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.outline, thickness = 1.dp)
    }

    val penaltyLabelItem: @Composable LazyItemScope.() -> Unit = {
        TextComponents.drawTitle(text = "Penalty")
    }

    val dividerSep6Item: @Composable LazyItemScope.() -> Unit = {
        Divider(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.outline, thickness = 1.dp)
    }

    /**
     * Like the other labels, its text is a fixed literal with no value shown alongside it.
     */
    val substitutesLabelItem: @Composable LazyItemScope.() -> Unit = {
        TextComponents.drawTitle(text = "Substitutes")
    }

    /**
     * Despite the header name, this renders NoDataEmptyState at full width with the title "Stats"
     * rather than a text heading.
     */
    val statsHeaderItem: @Composable LazyItemScope.() -> Unit = {
        NoDataEmptyState(
            modifier = Modifier.fillMaxWidth(),
            title = "Stats"
        )
    }
}

/*
 * Keeps fixed composable item bodies for a lazy list in one object, so every use passes the same
 * lambda instances. The top and fixture spacers stack two 20.dp spacers for 40.dp of space, while
 * the middle and bottom ones give 20.dp.
 */
package app.home

import androidx.compose.foundation.layout.Spacer

import androidx.compose.foundation.layout.height

import androidx.compose.foundation.lazy.LazyItemScope

import androidx.compose.runtime.Composable

import androidx.compose.ui.Modifier

import androidx.compose.ui.unit.dp

import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

import livescore2.ViewLiveMatch

object DashboardLambdas {
    val topSpacerItem: @Composable (LazyItemScope) -> Unit = {
        Spacer(Modifier.height(20.dp))
        Spacer(Modifier.height(20.dp))
    }

    val middleSpacerItem: @Composable (LazyItemScope) -> Unit =
        { Spacer(Modifier.height(20.dp)) }

    val bottomSpacerItem: @Composable (LazyItemScope) -> Unit =
        { Spacer(Modifier.height(20.dp)) }

    val fixtureSpacerItem: @Composable (LazyItemScope) -> Unit = {
        Spacer(Modifier.height(20.dp))
        Spacer(Modifier.height(20.dp))
    }

    /**
     * Ignores the item scope and builds a new default FixtureResponseItem on every composition,
     * passing true where FixtureItemLambda passes false.
     */
    val fixturesItems: @Composable (LazyItemScope, Int) -> Unit = { _, index ->
        ViewLiveMatch(
            index, FixtureResponseItem(), true
        )
    }
}

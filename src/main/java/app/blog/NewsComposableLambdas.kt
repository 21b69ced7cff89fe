package app.blog

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.livescore.fixtures.FixtureCard
import ui.emptystate.NoDataEmptyState
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

/** Composable lazy-list item lambdas for the news screen. */
object NewsComposableLambdas {
    /**
     * Both item lambdas ignore the index and render a card built from a default
     * FixtureResponseItem.
     */
    val fixtureItemComposable: @Composable LazyItemScope.(Int) -> Unit = {
        FixtureCard(FixtureResponseItem(), true)
    }

    val fixtureItemAltComposable: @Composable LazyItemScope.(Int) -> Unit = {
        FixtureCard(FixtureResponseItem(), true)
    }

    /**
     * Header fills the available size with an empty state labelled "News".
     */
    val newsHeaderComposable: @Composable LazyItemScope.() -> Unit = {
        NoDataEmptyState("News", Modifier.fillMaxSize())
    }
}

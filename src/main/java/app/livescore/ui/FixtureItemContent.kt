/*
 * Supplies a lazy-list item lambda that ignores its index and always draws a FixtureCard built
 * from a default-constructed FixtureResponseItem.
 */
package app.livescore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.livescore.fixtures.FixtureCard
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

object FixtureItemContent {
    val itemContent: @Composable LazyItemScope.(Int) -> Unit = { FixtureCard(FixtureResponseItem(), true) }
}

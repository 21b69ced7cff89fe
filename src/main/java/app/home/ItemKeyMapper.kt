/*
 * Turns a fixture list into an index-only key function, reading the item lazily.
 */
package app.home

import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

internal fun itemKeyProvider(list: List<FixtureResponseItem>): (Int) -> Any = { index ->
    fixtureItemKeySelector.invoke(index, list[index])
}

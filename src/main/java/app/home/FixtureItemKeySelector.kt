package app.home

import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

// Stable key per item: the fixture id, or the item index when there is none
internal val fixtureItemKeySelector: (Int, FixtureResponseItem) -> Any =
    { index, item -> item.fixture?.id ?: index }

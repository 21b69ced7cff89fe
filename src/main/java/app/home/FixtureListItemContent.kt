package app.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel

import app.tagged.TaggedValue

// Lazy list item: a spacer followed by the fixtures section.
internal fun FixtureListItemContent(
    fixtures: () -> TaggedValue<List<FixtureResponseItem>?>,
    tabIndex: () -> Int,
    fixtureViewModel: FixtureViewModel,
    refreshing: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(20.dp))
    YesterdayFixturesSection(
        fixtureResult = fixtures(),
        leagueId = tabIndex(),
        refreshing = refreshing.value,
        fixtureViewModel = fixtureViewModel,
    )
}

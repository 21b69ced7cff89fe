/*
 * Renders one fixture from the held list as a lazy row; invoke needs a LazyItemScope receiver.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope

import androidx.compose.runtime.Composable

import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

import livescore2.ViewLiveMatch

class FixtureItemLambda(private val list: List<FixtureResponseItem>) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // An index outside 0 until list.size throws IndexOutOfBoundsException.
        val fixtures = list[index]
        ViewLiveMatch(
            index,
            fixtures,
            false
        )
    }
}

package livescore2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.inappreview.showAdaptiveBanner
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

/**
 * Holding the lambdas in an object keeps one instance each across recompositions;
 * fixtureItemLambda renders placeholders built from an empty FixtureResponseItem.
 */
object LiveScoreLambdas {
    /**
     * Item lambda showing the adaptive banner.
     */
    val headerItemLambda: @Composable (LazyItemScope.() -> Unit) = {
        showAdaptiveBanner()
    }

    /**
     * Item lambda adding a 10 dp spacer.
     */
    val spacerItemLambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(10.dp))
    }

    /**
     * Items lambda showing an empty live match for each index.
     */
    val fixtureItemLambda: @Composable (LazyItemScope.(Int) -> Unit) = {
        ViewLiveMatch(it, FixtureResponseItem(), true)
    }
}

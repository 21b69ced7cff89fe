/*
 * Exposes composable lambdas as properties, so callers can pass them where a slot is expected. One
 * is a back-navigation top bar titled from a string resource. One is a lazy-list item that builds
 * a PredictionCard from fixed sample data. The last is a lazy-list item showing a theme-coloured
 * progress indicator. The private composables are reached only through these properties.
 */
package app.earnings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import app.ui.compose.NavBackTopBar
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.predictions.FixturePrediction
import java.util.Calendar

object PreviewComposables {
    // Composable lambdas exposed as properties
    val myEarningsTitle: @Composable () -> Unit = { MyEarningsTitle() }
    /**
     * The Int parameter matches the per-index item content shape of a lazy list, but the card
     * built here does not vary with it.
     */
    val previewPredictionItems: @Composable LazyItemScope.(Int) -> Unit = { index: Int -> PreviewPredictionItems(index) }
    val previewPlaceholderItem: @Composable LazyItemScope.() -> Unit = { PreviewPlaceholderItem() }

    /**
     * Top bar showing the earnings title
     */
    @Composable
    private fun MyEarningsTitle() {
        // Padding is applied before fillMaxWidth, so the bar fills the width left inside the small
        // spacing.
        NavBackTopBar(
            title = stringResource(R.string.my_earnings),
            modifier = Modifier
                .padding(Dimens.spacingSmall)
                .fillMaxWidth()
        )
    }

    /**
     * Prediction card built from sample data
     */
    @Composable
    private fun LazyItemScope.PreviewPredictionItems(index: Int) {
        // The sample is stamped with Calendar.getInstance().time, the current moment at each
        // composition, and is passed with isLoading = true and a no-op claim callback.
        PredictionCard(
            fixturePrediction = FixturePrediction(
                2,
                Calendar.getInstance().time,
                5155,
                1,
                0,
                0f,
                0,
                "pretium",
                "mucius"
            ),
            isLoading = true,
            onClaim = NoOpPredictionCallback
        )
    }

    /**
     * Loading indicator item
     */
    @Composable
    private fun LazyItemScope.PreviewPlaceholderItem() {
        // Both colours are read from the current MaterialTheme, so the indicator follows the
        // active scheme.
        CircularProgressIndicator(
            color = MaterialTheme.colorScheme.primary,
            trackColor = MaterialTheme.colorScheme.surface
        )
    }
}

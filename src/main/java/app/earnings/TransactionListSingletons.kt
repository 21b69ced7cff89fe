/*
 * Holds fixed composable lambdas for a transactions list screen: a back-navigation top bar titled
 * from a string resource, a placeholder row and a loading indicator item. Because they are vals of
 * an object, each lambda is a single instance, reused wherever it is passed.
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
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.transactions.TransactionItem
import app.theme.spacingSmall
import app.ui.compose.NavBackTopBar

object TransactionListSingletons {

    /**
     * Padding is applied before fillMaxWidth, so the spacingSmall gap sits outside the bar, which
     * then fills the remaining width.
     */
    val titleLambda = @Composable {
        NavBackTopBar(stringResource(R.string.transactions),
            modifier = Modifier.padding(spacingSmall).fillMaxWidth())
    }
    /**
     * The index is ignored, so every row renders the same default TransactionItem under a
     * shimmering placeholder.
     */
    val itemsLambda: @Composable LazyItemScope.(Int) -> Unit = {
        _: Int ->
        TransactionItemCard(
            transaction = TransactionItem(),
            isSelectable = true
        )
    }

    /**
     * Declared as a LazyItemScope extension, so it is emitted as an item inside a lazy list, drawn
     * in the primary colour over a surface-coloured track.
     */
    val progressLambda: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(
            color = MaterialTheme.colorScheme.primary,
            trackColor = MaterialTheme.colorScheme.surface
        )
    }
}

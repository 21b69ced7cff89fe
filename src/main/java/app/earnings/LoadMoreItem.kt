/*
 * Composable list row that shows a "Load more" label in the primary colour; tapping it runs a
 * LoadMoreAction built from the given online data view model.
 */
package app.earnings

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.TextComponents.drawBody
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

class LoadMoreItem(val userOnlineViewModel: UserOnlineDataSourceViewModel) {

    /**
     * Calling the instance draws the label, so the call must happen inside a composition.
     */
    @Composable
    operator fun invoke() {
        drawBody(
            text = "Load more",
            modifier = Modifier.clickable(onClick = LoadMoreAction(userOnlineViewModel)),
            color = MaterialTheme.colorScheme.primary
        )
    }
}

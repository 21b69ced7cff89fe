/*
 * Draws a points header and a transaction history title row inside a lazy list item. The points
 * come from a Float state that the caller owns, so the text recomposes when that state changes.
 * The Refresh label reloads user data through the view model passed in.
 */
package app.earnings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvino.sportvectru.R
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import app.theme.appFontFamily
import app.ui.TextComponents.drawBody
import app.ui.TextComponents.drawIconLabel
import app.ui.TextComponents.drawSubtitle

@Composable
fun LazyItemScope.PointsContent(
    pointsState: MutableState<Float>,
    viewModel: UserOnlineDataSourceViewModel
) {
    Column {
        Column(Modifier.fillMaxWidth()) {
            drawSubtitle("Current Points")
            Row {
                // The Float is printed with its decimal part, so 250 points shows as "PT 250.0".
                drawBody(
                    "PT ${pointsState.value}",
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontFamily = appFontFamily
                    )
                )
            }
        }
        // Fixed 40dp gap separates the points block from the history header.
        Spacer(Modifier.height(40.dp))
        Row(Modifier.fillMaxWidth()) {
            // Weight 1 gives the title all free width in the row, pushing Refresh to the end.
            drawBody(
                "Transaction History",
                Modifier.weight(1f),
                MaterialTheme.typography.titleMedium.copy(
                    color = MaterialTheme.colorScheme.onBackground,
                    fontFamily = appFontFamily
                )
            )
            // Clicking the label row calls fetchUserData(true), the same reload the fetch action
            // uses.
            drawIconLabel(
                "Refresh",
                rowModifier = Modifier.clickable(
                    onClick = {
                        viewModel.fetchUserData(true)
                    }
                ),
                color = MaterialTheme.colorScheme.primary,
                leadingIcon = R.drawable.icon_refresh
            )
        }
    }
}

/*
 * Lays out one TransactionItem as a column of rows: a relative timestamp, the reference, the
 * amount with a type label and icon, a status row with a coloured dot, and the free text. Content
 * is an extension on ColumnScope, so it can only be called from inside a Column. The class holds
 * nothing but the transaction it was built with.
 */
package app.earnings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import app.theme.Dimens
import app.ui.TextComponents.drawBody
import app.ui.TextComponents.drawIconLabel
import app.ui.TextComponents.drawSubtitle
import app.ui.TextComponents.drawTitle
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.transactions.TransactionItem
import org.ocpsoft.prettytime.PrettyTime

class TransactionCardContent(private val transaction: TransactionItem) {
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier
                .padding(Dimens.spacingSmall)
                .fillMaxWidth()
        ) {
            // PrettyTime formats the date relative to now, so a date two hours old shows as "2
            // hours ago". A new PrettyTime is created on each composition.
            drawSubtitle(
                PrettyTime().format(transaction.date),
                color = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The reference is shown after a literal "Ref: " prefix, with no fallback for an empty
            // value.
            drawBody(
                "Ref: ${transaction.transactionRef}",
            )
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The amount is prefixed with the naira sign and printed through string
                // templating, so no grouping or rounding is applied to it.
                drawTitle(
                    "₦${transaction.amount}"
                )
                Spacer(modifier = Modifier.width(10.dp))
                // The label appends " withdrawal" to the type, so a type X reads "X withdrawal".
                // The data icon is used when isData() returns true and the airtime icon otherwise.
                drawIconLabel(
                    "${transaction.transactionType} withdrawal",
                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
                    iconTint = Color.Green,
                    leadingIcon = if (transaction.isData()) R.drawable.icon_data_withdraw else R.drawable.icon_airtime_withdraw
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // Status row: a 10 dp square is filled with ColorTokens.colorBackground when
            // isSuccess() is true and with colorSurfaceVariant otherwise. It is followed by the
            // status string in grey.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Status indicator dot
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .background(
                            if (transaction.isSuccess()) ColorTokens.colorBackground
                            else ColorTokens.colorSurfaceVariant
                        )
                )
                Spacer(modifier = Modifier.width(8.dp))
                drawBody(transaction.status, color = Color.Gray)
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The transaction's free text closes the card after an 8 dp gap.
            drawBody(transaction.text)
        }
    }
}

/*
 * Holds one transaction, its selectability and its click handler. When invoked from composition,
 * it renders a TransactionItemCard with those stored values.
 */
package app.earnings

import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.transactions.TransactionItem

class TransactionCardItem(
    private val transaction: TransactionItem,
    private val isSelectable: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaultsChanged: Int
) {
    @Composable
    operator fun invoke() {
        TransactionItemCard(
            transaction = transaction,
            isSelectable = isSelectable,
            onClick = onClick
        )
    }
}

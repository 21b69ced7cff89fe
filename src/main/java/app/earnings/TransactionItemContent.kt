/*
 * Item content for an indexed list: it looks up the transaction at the given index and draws a
 * TransactionItemCard for it.
 */
package app.earnings

import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.transactions.TransactionItem

class TransactionItemContent(
    private val transactions: List<TransactionItem?>
) {

    @Composable
    operator fun invoke(index: Int) {
        // The index must lie within transactions or the list access throws, and a null entry draws
        // nothing.
        val transaction = transactions[index]
        transaction?.let {
            TransactionItemCard(transaction = it)
        }
    }
}

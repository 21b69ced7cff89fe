package app.earnings

import com.norvino.sportvectru.data.models.transactions.TransactionItem

// Assigns no content type to any item.
object NoKeyMapper : (TransactionItem?) -> Any? {
    /**
     * Returns null for every item, including a null item, so all items share one type.
     */
    override fun invoke(p1: TransactionItem?): Any? = null
}

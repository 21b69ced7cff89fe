package app.earnings

import com.norvino.sportvectru.data.models.transactions.TransactionItem

// Maps a list index to the value the mapper yields for the item at that index.
class ItemKeyMapper(
    private val items: ArrayList<TransactionItem?>,
    private val itemKeyMapper: NoKeyMapper
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Throws if index is outside items. Null entries are still passed to the mapper.
        val item = items[index]
        return itemKeyMapper(item)
    }
}

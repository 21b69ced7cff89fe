package app.livescore.ui

// Maps an index to the transform of the list item at that position
internal class ListItemMapper<T>(
    private val items: List<T>,
    private val transform: (T) -> Any?,
) : (Int) -> Any? {
    /**
     * Throws when index is outside items. The transform receives the item, not the index.
     */
    override fun invoke(index: Int): Any? = transform(items[index])
}

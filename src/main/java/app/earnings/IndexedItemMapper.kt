/*
 * Looks up a list item by index and passes it through a mapping function.
 */
package app.earnings

class IndexedItemMapper(
    private val items: List<Any?>,
    private val fallback: (Any?) -> Any?
) : (Int) -> Any? {
    /**
     * An index outside the list throws before the mapping runs.
     */
    override fun invoke(p1: Int) = items[p1].let(fallback)
}

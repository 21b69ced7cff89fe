package app.home

class ListIndexLambda(
    private val list: List<*>
) : (Int) -> Any? {
    // Looks up the item at the index and always yields null.
    override fun invoke(id: Int): Any? {
        // Throws IndexOutOfBoundsException when id is outside the list's range.
        list[id]
        return null
    }
}

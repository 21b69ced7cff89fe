package livescore2

import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

class FixtureIndexLookup(
    private val fixtures: List<FixtureResponseItem>,
) : (Int) -> Any? {
    /**
     * The index must lie within 0 until the list's size.
     */
    override fun invoke(index: Int): Any? {
        // Reads the item at the index; no content type is reported
        fixtures[index]
        return null
    }
}

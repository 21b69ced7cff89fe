package app.explore

import com.norvino.sportvectru.data.models.player.PlayerResponseItem

class ListItemKeyLambda(private val items: List<PlayerResponseItem>) : (Int) -> Any? {
    // Reads the item at the index but assigns no content type
    override operator fun invoke(index: Int): Any? {
        // An index outside items throws here, even though the value read is unused.
        items[index]
        return null
    }
}

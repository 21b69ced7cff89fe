package app.earnings

/**
 * Maps any input to null, so every prediction row's contentType is null.
 */
object NullMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?) = null
}

package app.livescore.ui

// Item lambda that always returns null
internal object NullKeyLambda : (Any?) -> Any? {
    /**
     * The argument is ignored, so every item maps to null.
     */
    override fun invoke(item: Any?): Any? = null
}

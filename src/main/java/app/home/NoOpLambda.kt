package app.home

/**
 * Empty lambda singleton.
 */
internal object NoOpLambda : () -> Unit {
    /**
     * Does nothing, so it fits any () -> Unit slot.
     */
    override fun invoke() {}
}

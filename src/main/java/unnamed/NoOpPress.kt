/*
 * Callable that does nothing; textButton's default click handler.
 */
package unnamed

object NoOpPress : () -> Unit {
    override fun invoke() {}
}

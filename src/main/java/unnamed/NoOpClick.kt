/*
 * Callable that does nothing; outlinedButton's default click handler.
 */
package unnamed

object NoOpClick : () -> Unit {
    override fun invoke() {}
}

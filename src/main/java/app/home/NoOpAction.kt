/*
 * Callable that does nothing, for slots needing a () -> Unit.
 */
package app.home

internal object NoOpAction : () -> Unit {
    override operator fun invoke() = Unit
}

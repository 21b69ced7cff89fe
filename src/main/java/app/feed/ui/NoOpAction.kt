/*
 * Shared action that does nothing, for calls that require a callback.
 */
package app.feed.ui

internal object NoOpAction : Function0<Unit> {

    override fun invoke() {
    }
}

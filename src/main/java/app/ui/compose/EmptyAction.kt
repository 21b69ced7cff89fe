/*
 * Singleton callable that does nothing when invoked; it serves as a no-op action.
 */
package app.ui.compose

object EmptyAction {

    operator fun invoke() {

    }
}

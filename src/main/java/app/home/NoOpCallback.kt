/*
 * Same empty callable as NoOpAction, as its own separate singleton.
 */
package app.home

internal object NoOpCallback : () -> Unit {
    override operator fun invoke() = Unit
}

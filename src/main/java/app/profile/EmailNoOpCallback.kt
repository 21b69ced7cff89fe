/*
 * String callback that ignores its input, used as the read-only email field's change handler.
 */
package app.profile

internal object EmailNoOpCallback : (String) -> Unit {
    override fun invoke(ignoredValue: String) {}
}

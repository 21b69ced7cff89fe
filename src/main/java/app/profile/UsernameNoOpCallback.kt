package app.profile

/**
 * String callback that ignores its input, used as the read-only username field's change handler.
 */
object UsernameNoOpCallback : (String) -> Unit {
    override fun invoke(ignoredValue: String) {}
}

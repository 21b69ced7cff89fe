package app.profile

/**
 * Two-argument callback that ignores both its Boolean and its String, so the caller's result is
 * discarded.
 */
object ResultNoOpCallback : (Boolean, String) -> Unit {
    override fun invoke(ignoredValue1: Boolean, ignoredValue2: String) {}
}

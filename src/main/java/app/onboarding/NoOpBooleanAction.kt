/*
 * Shared Boolean callback that ignores its argument and does nothing.
 */
package app.onboarding

val NoOpBooleanAction: (Boolean) -> Unit = {
}

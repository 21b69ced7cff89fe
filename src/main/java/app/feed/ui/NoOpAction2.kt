/*
 * Callback with an empty body, passed to showInterstitial on disposal.
 */
package app.feed.ui

object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}

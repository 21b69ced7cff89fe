/*
 * Wraps a no-argument lambda as a Function0 that runs it on every invoke.
 */
package app.feed.ui

class CallbackAction(private val callback: () -> Unit) : Function0<Unit> {

    override fun invoke() {

        callback()
    }

}

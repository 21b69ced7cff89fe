/*
 * Adapts a lambda into a callable object that simply runs it.
 */
package app.explore

class InvokeAction(private val action: () -> Unit) : () -> Unit {
	override fun invoke() {
		action()
	}
}

/*
 * A shared Int callback that ignores its argument.
 */
package app.earnings

object NoOpIntHandler : (Int) -> Unit {
    override fun invoke(value: Int) {

    }
}

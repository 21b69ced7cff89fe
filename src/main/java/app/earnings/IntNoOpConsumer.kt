/*
 * Int callback that ignores its argument, so calling it changes nothing.
 */
package app.earnings

private object IntNoOpConsumer : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}

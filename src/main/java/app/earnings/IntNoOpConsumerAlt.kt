/*
 * Int callback with an empty body, so any value passed is discarded.
 */
package app.earnings

private object IntNoOpConsumerAlt : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}

/*
 * A shared String callback that ignores its argument.
 */
package app.earnings

object NoOpStringHandler : (String) -> Unit {
    override fun invoke(text: String) {

    }
}

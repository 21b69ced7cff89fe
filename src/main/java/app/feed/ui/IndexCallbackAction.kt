/*
 * Binds a fixed index to an Int callback, so the pair can be passed where a no-argument action is
 * expected.
 */
package app.feed.ui

class IndexCallbackAction(
    private val index: Int,
    private val callback: (Int) -> Unit,
) : Function0<Unit> {

    override fun invoke() {

        callback(index)
    }

}

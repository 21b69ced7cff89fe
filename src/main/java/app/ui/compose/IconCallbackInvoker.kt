/*
 * Runs the stored callback whenever the instance is invoked as a function.
 */
package app.ui.compose

class IconCallbackInvoker(
    private val cb: () -> Unit
) {

    operator fun invoke() {
        cb.invoke()
    }
}

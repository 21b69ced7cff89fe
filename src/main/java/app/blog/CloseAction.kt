package app.blog

/**
 * Holds no state of its own and forwards every call to controller.o().
 */
class CloseAction(
    private val controller: e5.k_2
) : () -> Unit {
    override fun invoke() {
        controller.o()
    }
}

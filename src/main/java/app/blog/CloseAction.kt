package app.blog

/**
 * Holds no state of its own and forwards every call to controller.popBackStack().
 */
class CloseAction(
    private val controller: androidx.navigation.NavController
) : () -> Unit {
    override fun invoke() {
        controller.popBackStack()
    }
}

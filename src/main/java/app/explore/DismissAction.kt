package app.explore

import s0.g1_2

class DismissAction(
    val onSelected: (Int) -> Unit,
    val index: Int,
    val showDialog: g1_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The selection is reported before showDialog is cleared.
        onSelected(index)
        showDialog.value = false
    }
}

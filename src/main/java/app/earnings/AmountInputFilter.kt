/*
 * Keeps typed amount text only when Integer.parseInt accepts it, so other input is dropped.
 */
package app.earnings

import androidx.compose.runtime.MutableState

class AmountInputFilter(private val amountState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        try {
            // Empty text or "12a" throws here, leaving the state unchanged.
            Integer.parseInt(it)
            amountState.value = it
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

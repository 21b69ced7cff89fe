/*
 * Supplies a fresh MutableState holding false, the initializer EarningsScreen passes to
 * rememberSaveable.
 */
package app.earnings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseStateFactory: () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {

        val value = false

        return mutableStateOf(value)

    }
}

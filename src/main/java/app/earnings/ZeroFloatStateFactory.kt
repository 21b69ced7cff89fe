/*
 * Supplies a fresh MutableState holding 0f, the starting balance EarningsScreen gives
 * rememberSaveable.
 */
package app.earnings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ZeroFloatStateFactory : () -> MutableState<Float> {
    override fun invoke(): MutableState<Float> {

        val value = 0f

        return mutableStateOf(value)

    }
}

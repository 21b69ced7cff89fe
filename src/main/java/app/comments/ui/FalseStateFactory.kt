/*
 * Supplies a fresh MutableState holding false, used as a rememberSaveable initializer.
 */
package app.comments.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object FalseStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}

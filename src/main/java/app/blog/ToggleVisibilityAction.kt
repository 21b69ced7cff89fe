/*
 * Returns a callback that flips the visibility state and sets d to true on the given a3.m_2 each
 * time it runs.
 */
package app.blog

import androidx.compose.runtime.MutableState

fun ToggleVisibilityAction(visibleState: MutableState<Boolean>, layoutState: a3.m_2): () -> Unit = {
    visibleState.value = !visibleState.value
    layoutState.d = true
}

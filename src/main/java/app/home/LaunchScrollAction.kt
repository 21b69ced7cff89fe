package app.home

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.launch

import n9.i_2

class LaunchScrollAction(
    private val scope: CoroutineScope,
    private val state: i_2,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Each call launches a new coroutine passing index and offset 0f.
        scope.launch { state.f(index, 0f) }
    }
}

package livescore2

import l0.f4_2

/**
 * Suspending wrapper around state.e() so it can run inside a launched coroutine.
 */
suspend fun viewLiveMatchLambda(state: f4_2) {
    state.e()
}

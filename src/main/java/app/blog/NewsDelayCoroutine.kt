package app.blog

import l0.f4_2

/**
 * Suspends until scrollState.e() returns; the caller's scope controls cancellation.
 */
suspend fun newsDelayCoroutine(scrollState: f4_2) {
    scrollState.e()
}

package livescore2

import l0.f4_2

class LiveMatchLoadTask(private val scope: f4_2) {

    suspend fun run() {
        // Lets the call to scope.e() serve as a launched coroutine body.
        scope.e()
    }
}

/*
 * IO error callback that marks the owning CacheStore as failed.
 */
package app.cache2

import java.io.IOException

internal class FailureFlagSetter(
    private val owner: CacheStore)
    : (IOException) -> Unit {
    override fun invoke(e: IOException) {
        owner.failed = true
    }
}

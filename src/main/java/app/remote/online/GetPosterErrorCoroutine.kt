/*
 * Error branch for the poster flow: prints the throwable and emits null, like the missing-document
 * case.
 */
package app.remote.online

import com.norvino.sportvectru.data.models.Matchoftheweek
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Matchoftheweek?>.getPosterErrorCoroutine(error: Throwable) {
    error.printStackTrace()
    emit(null)
}

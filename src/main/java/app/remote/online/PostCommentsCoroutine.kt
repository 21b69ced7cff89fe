/*
 * Calls onResult once, right away, with an empty list of comments.
 */
package app.remote.online

import com.norvino.sportvectru.data.models.comments.Comments
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.postCommentsCoroutine(onResult: (List<Comments>) -> Unit) {
    onResult(listOf())
}

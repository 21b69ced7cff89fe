/*
 * A list callback that replaces the whole replies state with the list it receives; writing the
 * MutableState recomposes its readers.
 */
package app.comments.ui

import androidx.compose.runtime.MutableState
import com.norvino.sportvectru.data.models.comments.Comments

class ReplyListUpdater(
    private val repliesState: MutableState<List<Comments>>
) : (List<Comments>) -> Unit {
    override fun invoke(it: List<Comments>) {
        repliesState.value = it
    }
}

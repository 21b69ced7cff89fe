package livescore2

import com.norvino.sportvectru.data.models.comments.Comments
import androidx.compose.runtime.MutableState
import l0.f4_2
import c1.u_2

suspend fun clearCommentsEffect(
    listState: f4_2,
    commentsState: MutableState<Comments?>,
    commentsScroller: u_2<Comments>
){
    // Runs only when d() is false, and then resets the state and the scroller together.
    if (!listState.d()) {
        commentsState.value = null
        commentsScroller.clear()
    }
}

/*
 * Handles confirmed removal: it sends the selected items to deleteNews, leaves selection mode,
 * then shows the toast.
 */
package app.feed.ui

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

class RemoveSelectedAction(
    private val model: UserOnlineDataSourceViewModel,
    private val items: SnapshotStateList<BlogItem>,
    private val selected: MutableState<Boolean>,
    private val toast: Toast,
) : () -> Unit {
    override fun invoke() {
        // The live list itself is passed, and the flag change on the next line makes SavedNews's
        // effect clear that same list.
        model.deleteNews(items)
        selected.value = false
        toast.show()
    }
}

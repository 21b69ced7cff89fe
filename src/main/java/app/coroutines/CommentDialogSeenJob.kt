package app.coroutines

import androidx.datastore.preferences.core.edit
import ph.HasShownCommentDialog
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

/**
 * Suspend worker that persists the "user has seen the comment dialog"
 * flag.
 */
class CommentDialogSeenJob(
    private val viewModel: UserOnlineDataSourceViewModel,
) {
    suspend operator fun invoke() {
        val store = viewModel.dataStore.source
        // edit applies the HasShownCommentDialog transform as one transaction and suspends until
        // the store has written it.
        store.datastore.edit(HasShownCommentDialog(store))
    }
}

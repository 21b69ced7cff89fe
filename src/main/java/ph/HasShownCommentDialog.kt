package ph

import androidx.datastore.preferences.core.MutablePreferences

// `HasShownCommentDialog` records in the preferences that the comment dialog has been shown.
class HasShownCommentDialog(
    private val source: DataStoreSource,
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(scope: MutablePreferences) {
        // Stored false means shown, because `commentDialogFlow` emits true while the key is
        // absent.
        scope[source.commentKey] = false
    }
}

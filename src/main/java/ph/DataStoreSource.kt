/*
 * Reads the preferences DataStore and turns each Preferences snapshot into one typed value per
 * key, through four hand-written Flow wrappers. Each wrapper's collect subscribes to
 * datastore.data with a collector that reads a single key from the source's key fields, applies a
 * default and forwards the result downstream. The onboarding, update, review and comment keys are
 * public, so writer classes can change the same entries through MutablePreferences. Nothing is
 * cached: every collect starts a fresh upstream collection.
 */
package ph

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// `DataStoreSource` wraps the preferences `DataStore` and exposes stored values as flows.
class DataStoreSource(
    val datastore: DataStore<Preferences>,
) {
    private val favouriteKey = stringPreferencesKey("favourite_league")
    val onboardingKey = booleanPreferencesKey("onboarding_key")
    val updateKey = stringPreferencesKey("update_key")
    val reviewKey = stringPreferencesKey("review_key")
    val commentKey = booleanPreferencesKey("comment_key")

    private val preferenceFlow = datastore.data

    /**
     * The wrappers receive this during construction but read its key fields only when a snapshot
     * is emitted, which happens after construction has finished.
     */
    val commentDialogFlow: Flow<Boolean> = CommentDialogFlow(datastore.data, this)
    val viewedOnboardingFlow: Flow<Boolean> = ViewedOnboardingFlow(datastore.data, this)
    val updateDateFlow: Flow<String> = UpdateDateFlow(datastore.data, this)
    val reviewDateFlow: Flow<String> = ReviewDateFlow(datastore.data, this)

    /**
     * Emits once per upstream snapshot, so a change to any other key emits the same flag again.
     */
    class ViewedOnboardingFlow(private val flow: Flow<Preferences>, private val source: DataStoreSource) :
        Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(ViewedOnboardingFlowCollector(collector, source))
        }

        internal class ViewedOnboardingFlowCollector(private val collector: FlowCollector<Boolean>, private val source: DataStoreSource) :
            FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // An absent onboarding key reads as false, so a fresh store reports that
                // onboarding has not been viewed.
                val hasSeen = value[source.onboardingKey] ?: false
                collector.emit(hasSeen)
            }
        }
    }

    class UpdateDateFlow(private val flow: Flow<Preferences>, private val source: DataStoreSource) :
        Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(UpdateDateFlowCollector(collector, source))
        }

        internal class UpdateDateFlowCollector(private val collector: FlowCollector<String>, private val source: DataStoreSource) :
            FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // toString on the nullable value turns an absent key into the four-letter text
                // "null", so consumers get that string before any date is stored.
                val hasSeen = value[source.updateKey].toString()
                collector.emit(hasSeen)
            }
        }
    }

    class ReviewDateFlow(private val flow: Flow<Preferences>, private val source: DataStoreSource) :
        Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(ReviewDateFlowCollector(collector, source))
        }

        internal class ReviewDateFlowCollector(private val collector: FlowCollector<String>, private val source: DataStoreSource) :
            FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // As with update_key, an absent review_key arrives as the text "null".
                val hasSeen = value[source.reviewKey].toString()
                collector.emit(hasSeen)
            }
        }
    }

    class CommentDialogFlow(private val flow: Flow<Preferences>, private val source: DataStoreSource) :
        Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(CommentDialogFlowCollector(collector, source))
        }

        internal class CommentDialogFlowCollector(private val collector: FlowCollector<Boolean>, private val source: DataStoreSource) :
            FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // An absent key reads as true; HasShownCommentDialog stores false, so this flow
                // emits true until that write lands.
                val hasShown = value[source.commentKey] ?: true

                collector.emit(hasShown)
            }
        }
    }
}

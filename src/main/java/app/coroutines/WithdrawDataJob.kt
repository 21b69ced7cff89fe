/*
 * Sends a withdrawal request for the signed-in Firebase user. Each tagged value from the service
 * flow becomes a WithdrawAirtimeState, which is emitted on withdrawAirtimeState. invoke builds the
 * request body from the constructor fields plus the user's uid, then suspends until the flow
 * completes.
 */
package app.coroutines

import app.tagged.TaggedValue
import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.data.models.withdraw.WithdrawDataBody
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WithdrawDataJob(val amount: String, val number: String, val provider: String, val fullname: String, val viewModel: UserOnlineDataSourceViewModel) {

    suspend operator fun invoke() {
        val firebaseAuth = FirebaseAuth.getInstance()
        // With no signed-in user, or a null uid, nothing is sent and withdrawAirtimeState is
        // never updated.
        firebaseAuth.currentUser?.let {user ->
            user.uid?.let { id ->
                val withdrawData = WithdrawDataBody(amount, number, provider, id, fullname)
                (viewModel.serviceApi.withdrawData(withdrawData) as Flow<TaggedValue<*>>).collect(WithdrawDataCollector(viewModel))
            }

        }



    }
    class WithdrawDataCollector constructor(private val viewModel: UserOnlineDataSourceViewModel): FlowCollector<TaggedValue<*>>{
        override suspend fun emit(value: TaggedValue<*>) {
            // EmptyTagged maps to loading, TagOnly or DefaultValueTagged maps to error, and
            // ValueOnly maps to success. A null tag becomes an empty errorMessage. For example, a
            // TagOnly value carrying a message yields error true with that message as
            // errorMessage.
            viewModel.withdrawAirtimeState.emit(WithdrawAirtimeState(errorMessage = value.tag ?: "", loading = value is TaggedValue.EmptyTagged, error = value is TaggedValue.TagOnly || value is TaggedValue.DefaultValueTagged, success = value is TaggedValue.ValueOnly))
        }
    }
}

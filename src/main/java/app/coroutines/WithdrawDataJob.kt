package app.coroutines

import app.tagged.TaggedValue
import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.data.models.withdraw.WithdrawDataBody
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.flow.FlowCollector

class WithdrawDataJob(val amount: String, val number: String, val provider: String, val fullname: String, val viewModel: UserOnlineDataSourceViewModel) {

    suspend operator fun invoke() {
        val firebaseAuth = FirebaseAuth.getInstance()
        // With no signed-in user, or a null id from s(), nothing is sent and withdrawState is
        // never updated.
        firebaseAuth.currentUser?.let {user ->
            user.s()?.let { id ->
                val withdrawData = WithdrawDataBody(amount, number, provider, id, fullname)
                viewModel.useCases.withdrawUseCase.repository.withdraw(withdrawData).collect(WithdrawDataCollector(viewModel))
            }

        }



    }
    class WithdrawDataCollector constructor(private val viewModel: UserOnlineDataSourceViewModel): FlowCollector<TaggedValue<*>>{
        override suspend fun emit(value: TaggedValue<*>) {
            // EmptyTagged means loading, TagOnly or DefaultValueTagged means error, and ValueOnly
            // means success. A missing tag becomes an empty message.
            viewModel.withdrawState.emit(WithdrawAirtimeState(message = value.tag ?: "", loading = value is TaggedValue.EmptyTagged, error = value is TaggedValue.TagOnly || value is TaggedValue.DefaultValueTagged, success = value is TaggedValue.ValueOnly))
        }
    }
}

/*
 * Redeems a prediction for the signed-in Firebase user and streams each result state into
 * redeemState through RedeemPredictionCollector.
 */
package app.coroutines

import app.tagged.TaggedValue
import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.data.models.predictions.RedeemPredictionBody
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.flow.Flow

suspend fun UserOnlineDataSourceViewModel.redeemPrediction(
    predictionId: Int,
) {
    // With no signed-in user the function returns without emitting any state, so redeemState keeps
    // its previous value.
    val user = FirebaseAuth.getInstance().currentUser ?: return
    val userId = user.uid ?: return
    @Suppress("UNCHECKED_CAST")
    val flow = serviceApi.redeemPrediction(RedeemPredictionBody(predictionId, userId)) as Flow<TaggedValue<*>>
    flow.collect(RedeemPredictionCollector(this))
}

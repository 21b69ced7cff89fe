package app.coroutines

import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.data.models.predictions.RedeemPredictionBody
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

suspend fun UserOnlineDataSourceViewModel.redeemPrediction(
    predictionId: Int,
) {
    // With no signed-in user this returns silently, so redeemState receives no emission.
    val user = FirebaseAuth.getInstance().currentUser ?: return
    val userId = user.uid ?: return
    val flow = repos.predictionRepo.dataSource.redeemPrediction(RedeemPredictionBody(predictionId, userId))
    flow.collect(RedeemPredictionCollector(this))
}

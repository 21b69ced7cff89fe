/*
 * Sends an airtime withdrawal with the uid encrypted, emitting an empty TaggedValue first and then
 * the mapped result. Other failures are retried through withdrawAirtime(body). redeemRetryCount is
 * shared with the data withdrawal and counts attempts across retries. It is reset to 0 on success,
 * on a 401 or 500, or when the limit ends the retries.
 */
package app.livescore.repository

import android.util.Log
import app.errors.NetworkErrors
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.withdraw.WithdrawAirtimeBody
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LivescoreRepositoryImpl.withdrawAirtimeFlow(
    collector: FlowCollector<TaggedValue<*>>,
    body: WithdrawAirtimeBody,
) {
    // From a reset count of 0, the attempt that raises it to 10 emits the Prediction error instead
    // of retrying.
    redeemRetryCount += 1
    collector.emit(TaggedValue.EmptyTagged())

    try {
        // Retries receive the original body, so the uid is encrypted afresh each time rather than
        // twice.
        val encryptedBody = body.copy(uid = encrypt(body.uid))
        val response = service.predictionsApi.withdrawAirtime(encryptedBody)

        val mappedValue = toPredictionResult(response)

        if (mappedValue is TaggedValue.ValueOnly) {
            collector.emit(TaggedValue.ValueOnly(mappedValue.value!!))
        } else {
            if (response.code() == 401 || response.code() == 500) {
                collector.emit(mappedValue)
            } else if (redeemRetryCount < 10) {
                // Retry without resetting the counter
                withdrawAirtime(body).collect(collector)
                return
            } else {
                redeemRetryCount = 0
                collector.emit(
                    TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("Prediction")),
                )
                return
            }
        }
        redeemRetryCount = 0
    } catch (e: Exception) {
        Log.d("ERROR", e.message.toString())
        if (redeemRetryCount < 10) {
            withdrawAirtime(body).collect(collector)
        } else {
            redeemRetryCount = 0
            collector.emit(
                TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("Prediction")),
            )
        }
    }
}

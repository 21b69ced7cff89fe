/*
 * Sends a data withdrawal with the uid encrypted, emitting an empty TaggedValue first and then the
 * mapped result. Other failures are retried through withdrawData(body). redeemRetryCount is the
 * same counter the airtime withdrawal uses and grows across retries. It returns to 0 on success,
 * on a 401 or 500, or once the limit stops retrying.
 */
package app.livescore.repository

import android.util.Log
import app.errors.NetworkErrors
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.withdraw.WithdrawDataBody
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LivescoreRepositoryImpl.withdrawDataFlow(
    collector: FlowCollector<TaggedValue<*>>,
    body: WithdrawDataBody,
) {
    // Starting from 0, the call that brings the count to 10 emits the Prediction error and resets
    // it.
    redeemRetryCount += 1
    collector.emit(TaggedValue.EmptyTagged())

    try {
        // The retry passes the unencrypted original body, so each attempt encrypts the uid once.
        val encryptedBody = body.copy(uid = encrypt(body.uid))
        val response = service.predictionsApi.withdrawData(encryptedBody)

        val mappedValue = toPredictionResult(response)

        if (mappedValue is TaggedValue.ValueOnly) {
            collector.emit(TaggedValue.ValueOnly(mappedValue.value!!))
        } else {
            if (response.code() == 401 || response.code() == 500) {
                collector.emit(mappedValue)
            } else if (redeemRetryCount < 10) {
                // Retry without resetting the counter
                withdrawData(body).collect(collector)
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
            withdrawData(body).collect(collector)
        } else {
            redeemRetryCount = 0
            collector.emit(
                TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("Prediction")),
            )
        }
    }
}

/*
 * Decides whether to prompt for a review from the stored date string on the container's
 * review-date flow. A missing, empty or "null" value answers false and launches
 * ReviewDialogDateJob; a parseable date whose daysBetween result exceeds 5 answers true, anything
 * else false. The supplied scope is cancelled after the first emission, which ends the collection.
 */
package app.coroutines

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.util.daysBetween
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ReviewDialogCheck(private val model: AppViewModel, private val callback: (showReview:Boolean) -> Unit) {
    internal suspend fun run(scope: CoroutineScope) {
        // Now is captured once before collecting, so every comparison uses the same instant.
        val currentDate = Calendar.getInstance().time

        model.appContainer.source.reviewDateFlow.collect {

            Log.d("REVIEW", it.toString())

            when {
                it == null || it.isNullOrEmpty() || it.equals("null", ignoreCase = true) -> {
                    callback(false)
                    // Launched on viewModelScope so the job outlives the supplied scope, which is
                    // cancelled next.
                    model.viewModelScope.launch { ReviewDialogDateJob(model)() }
                    scope.cancel()
                }
                else -> {
                    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
                    val oldDate: Date? = try {
                        format.parse(it)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        null
                    }

                    val diff = oldDate?.let { it1 -> daysBetween(
                        currentDate,
                        it1
                    ) }

                    //prompting review date
                    if (diff != null && diff > 5){
                        callback(true)

                    } else {
                        callback(false)
                    }

                    scope.cancel()
                }
            }

        }

    }
}

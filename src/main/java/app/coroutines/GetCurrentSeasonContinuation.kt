/*
 * Asks Firestore for the season/current_season document; once the task completes, the listener's
 * value is stored in currentSeason.
 */
package app.coroutines

import app.remote.online.YearResultListener
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel

fun getCurrentSeasonContinuation(viewModel: StatisticsViewModel) {
    viewModel.onlineStore.client.firestore.collection("season").document("current_season").get().addOnCompleteListener(
        YearResultListener {
            viewModel.currentSeason.value = it
        }
    )
}

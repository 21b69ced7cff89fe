package testing

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import app.livescore.repository.LocalApis
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel
import org.robolectric.Shadows.shadowOf

/**
 * The five content view models, built by the app's DI container, over the local server (see LocalApis).
 */
class ContentViewModels {
    val apis = LocalApis()
    private val store = ViewModelStore()

    private fun <T : ViewModel> T.kept() = also { store.put("${store.keys().size}", it) }

    fun fixtures() = apis.viewModel(FixtureViewModel::class.java).kept()

    fun liveScores() = apis.viewModel(LiveScoreViewModel::class.java).kept()

    fun news() = apis.viewModel(NewsViewModel::class.java).kept()

    fun statistics() = apis.viewModel(StatisticsViewModel::class.java).kept()

    fun videos() = apis.viewModel(VideosViewModel::class.java).kept()

    fun close() {
        store.clear()
        apis.close()
        // Runs what the view models' state writes left for the main thread (Compose's snapshot
        // notifications): dropped at the test's end, they would stall the compose tests after it.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Runs the main looper, as the app's main thread would, until [value] gives something. */
fun <T : Any> awaitValue(value: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "no value within 10 s" }
        Thread.sleep(10)
    }
}

package testing

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import api.FeedApi
import app.api.BlogApi
import app.api.PlayerApi
import app.api.RemoteConfigApi
import app.api.ServiceApi
import app.di2.AwayStandingsRef
import app.di2.FormStandingsRef
import app.di2.HomeStandingsRef
import app.di2.LeagueStandingsRef
import app.di2.Repositories
import app.di2.TableStandingsRef
import app.di2.TopScorersRef
import app.livescore.repository.LivescoreRepositoryImpl
import app.livescore.repository.LocalApis
import app.livescore.repository.NewsRepositoryImpl
import app.livescore.repository.SportsDataSourceImpl
import app.news.NewsApi
import app.remote.online.FirestoreClient
import app.remote.online.OnlineStore
import app.repository.NewsRepository
import app.repository.VideosRepository
import app.repository.VideosService
import app.repository.wrappers.BRepositoryWrapper
import app.repository.wrappers.CRepositoryWrapper
import app.repository.wrappers.DRepositoryWrapper
import app.repository.wrappers.ERepositoryWrapper
import app.repository.wrappers.RepositoryHolder
import app.wiring.AppDependencies
import app.wiring.ScoreRepoHolderB
import app.wiring.ScoreRepoHolderC
import app.wiring.ScoreRepoHolderD
import app.wiring.ScoreRepoHolderE
import app.wiring.ScoreRepoHolderF
import app.wiring.ScoreRepoHolderG
import app.wiring.ScoreRepoHolderH
import app.wiring.ScoreRepoHolderI
import app.wiring.ScoreRepoHolderJ
import app.wiring.ScoreRepoHolderK
import app.wiring.ScoreRepoHolderL
import com.google.firebase.firestore.FirebaseFirestore
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel
import livescore.LiveScoreRepositoryHolder
import livescore.LiveScoreWrapper
import org.robolectric.Shadows.shadowOf
import videos.state.VideosHolder
import videos.state.VideosRepositoryHolder

/**
 * The five content view models, built as the app's DI container builds them, over the repositories
 * of the local server and the Room database (see LocalApis).
 */
class ContentViewModels {
    val apis = LocalApis()
    val serviceApi: ServiceApi = LivescoreRepositoryImpl(apis.scores, apis.database.livescoreDao())
    val blogApi: BlogApi = NewsRepositoryImpl(NewsRepository(apis.api("https://news.example/wp-json/wp/", NewsApi::class.java)), apis.database.blogDao())
    val playerApi: PlayerApi = SportsDataSourceImpl(apis.scores, apis.database.livescoreDao())
    val remoteConfigApi: RemoteConfigApi = VideosRepository(VideosService(apis.api("https://www.scorebat.com/video-api/", FeedApi::class.java)), apis.database.videosDao())
    private val store = ViewModelStore()

    private fun <T : ViewModel> T.kept() = also { store.put("${store.keys().size}", it) }

    fun fixtures() = FixtureViewModel(AppDependencies(ScoreRepoHolderG(serviceApi), ScoreRepoHolderF(serviceApi),
        ScoreRepoHolderC(serviceApi), ScoreRepoHolderD(serviceApi), ScoreRepoHolderE(serviceApi), ScoreRepoHolderI(serviceApi),
        ScoreRepoHolderH(serviceApi), ScoreRepoHolderJ(serviceApi), ScoreRepoHolderB(serviceApi), ScoreRepoHolderK(serviceApi),
        ScoreRepoHolderL(serviceApi))).kept()

    fun liveScores() = LiveScoreViewModel(LiveScoreWrapper(LiveScoreRepositoryHolder(serviceApi))).kept()

    fun news() = NewsViewModel(RepositoryHolder(CRepositoryWrapper(blogApi), DRepositoryWrapper(blogApi),
        BRepositoryWrapper(blogApi), ERepositoryWrapper(blogApi))).kept()

    fun statistics() = StatisticsViewModel(Repositories(LeagueStandingsRef(playerApi), FormStandingsRef(playerApi),
        TableStandingsRef(playerApi), TopScorersRef(playerApi), HomeStandingsRef(playerApi), AwayStandingsRef(playerApi)),
        OnlineStore(FirestoreClient(FirebaseFirestore.getInstance()))).kept()

    fun videos() = VideosViewModel(VideosHolder(VideosRepositoryHolder(remoteConfigApi))).kept()

    fun close() {
        store.clear()
        apis.close()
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

/*
 * Builds view models by class name. Each entry of viewModelMap pairs a view model's fully
 * qualified class name with a provider that builds a new instance, and its wrapper objects, from
 * the AppComponent's providers. fromActivity gives the activity a ViewModelProvider.Factory that
 * looks the requested class name up in keys. For a known name it builds a fresh ViewModelComponent
 * through the builder and takes the matching provider; other names go to the delegate. Nothing is
 * cached here. Reuse comes from ViewModelProvider's store, which calls create only when it holds
 * no view model for the key.
 */
package app.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.auth.AuthRepository
import app.auth.AuthSourceHolder
import app.di2.AwayStandingsRef
import app.di2.FormStandingsRef
import app.di2.HomeStandingsRef
import app.di2.LeagueStandingsRef
import app.di2.Repositories
import app.di2.TableStandingsRef
import app.di2.TopScorersRef
import app.livescore.repository.LivescoreSyncLauncher
import app.remote.online.FirestoreClient
import app.remote.online.OnlineStore
import app.remote.online.UserOnlineDataSource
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
import authstate.AuthStateSource
import com.facebook.login.LoginManager
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.StorageViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel
import lifecycle.ViewModelFactoryFactory
import livescore.LiveScoreRepositoryHolder
import livescore.LiveScoreWrapper
import ph.DataStoreRef
import ph.DataStoreSource
import videos.state.VideosHolder
import videos.state.VideosRepositoryHolder
import provider.InstanceProvider

/**
 * The view-model component: one provider per view-model key, each building a new view model with
 * its dependencies from the AppComponent's providers.
 */
class ViewModelComponent(private val appComponent: AppComponent) {

    /**
     * Keys must equal Class.name exactly. mapOf only stores the lambdas, so building the component
     * constructs no view model; each get() on a provider runs its lambda and builds a new one.
     * Every name in the factory's keys needs an entry here, because getValue throws
     * NoSuchElementException for a missing key.
     */
    val viewModelMap: Map<String, InstanceProvider<out ViewModel>> = mapOf(
        "com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel" to InstanceProvider {
            val context = appComponent.appModule.context
            val firebaseAuth = appComponent.firebaseAuth.get()
            AppViewModel(
                AuthSourceHolder(AuthRepository(firebaseAuth, context, LoginManager.getInstance())),
                DataStoreRef(DataStoreSource(appComponent.dataStore.get())),
                AuthStateSource(context),
                OnlineStore(FirestoreClient(appComponent.firestore.get())),
                LivescoreSyncLauncher(UserOnlineDataSource(appComponent.firestore.get(), appComponent.profanityFilterApi.get()))
            )
        },
        "com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel" to InstanceProvider {
            // One sportsDataSource value is fetched and handed to all six standings refs, so they
            // share it within this view model.
            val playerApi = appComponent.sportsDataSource.get()
            StatisticsViewModel(
                Repositories(LeagueStandingsRef(playerApi), FormStandingsRef(playerApi), TableStandingsRef(playerApi),
                    TopScorersRef(playerApi), HomeStandingsRef(playerApi), AwayStandingsRef(playerApi)),
                OnlineStore(FirestoreClient(appComponent.firestore.get()))
            )
        },
        "com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel" to InstanceProvider {
            VideosViewModel(VideosHolder(VideosRepositoryHolder(appComponent.videosRepository.get())))
        },
        "com.norvino.sportvectru.dormain.presentation.viewmodel.StorageViewModel" to InstanceProvider { StorageViewModel() },
        "com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel" to InstanceProvider {
            // Unlike the live-score view models below, this one takes liveScoreRepository itself
            // rather than a holder around it.
            UserOnlineDataSourceViewModel(
                LivescoreSyncLauncher(UserOnlineDataSource(appComponent.firestore.get(), appComponent.profanityFilterApi.get())),
                DataStoreRef(DataStoreSource(appComponent.dataStore.get())),
                appComponent.liveScoreRepository.get()
            )
        },
        "com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel" to InstanceProvider {
            // All eleven holders share one liveScoreRepository value. They are passed by position
            // in the order G, F, C, D, E, I, H, J, B, K, L, so this list has to follow
            // AppDependencies' parameter order.
            val serviceApi = appComponent.liveScoreRepository.get()
            FixtureViewModel(AppDependencies(ScoreRepoHolderG(serviceApi), ScoreRepoHolderF(serviceApi),
                ScoreRepoHolderC(serviceApi), ScoreRepoHolderD(serviceApi), ScoreRepoHolderE(serviceApi),
                ScoreRepoHolderI(serviceApi), ScoreRepoHolderH(serviceApi), ScoreRepoHolderJ(serviceApi),
                ScoreRepoHolderB(serviceApi), ScoreRepoHolderK(serviceApi), ScoreRepoHolderL(serviceApi)))
        },
        "com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel" to InstanceProvider {
            LiveScoreViewModel(LiveScoreWrapper(LiveScoreRepositoryHolder(appComponent.liveScoreRepository.get())))
        },
        "com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel" to InstanceProvider {
            // One newsRepository value backs all four wrappers, passed by position in the order C,
            // D, B, E.
            val blogApi = appComponent.newsRepository.get()
            NewsViewModel(RepositoryHolder(CRepositoryWrapper(blogApi), DRepositoryWrapper(blogApi),
                BRepositoryWrapper(blogApi), ERepositoryWrapper(blogApi)))
        },
    )
}

/**
 * Each call returns a new ViewModelComponent over the builder's appComponent; the activity module
 * plays no part in it.
 */
fun ActivityComponentBuilder.build(): ViewModelComponent = ViewModelComponent(appComponent)

/**
 * The factory of an activity's view models: a class among the keys is built by a new view-model
 * component, any other class by [delegate] (the activity's default factory).
 */
fun ViewModelFactoryFactory.fromActivity(delegate: ViewModelProvider.Factory) = object : ViewModelProvider.Factory {
    // The unchecked cast holds only while each map entry's provider returns an instance of the
    // class its key names. A mismatch would not fail here; it would show up as a
    // ClassCastException where the caller uses the result. A new component, with its whole map, is
    // built on every create.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        if (modelClass.name in keys) builder.build().viewModelMap.getValue(modelClass.name).get() as T
        else delegate.create(modelClass, extras)
}

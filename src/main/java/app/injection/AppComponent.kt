/*
 * Builds the app-wide object graph: each dependency is an InstanceProvider field created with a
 * numeric id, and the matching branch of SwitchingProvider.get builds the real object. Branches
 * fetch their inputs through the other provider fields when get runs, so one request walks a
 * chain. For example, liveScoreRepository (10) needs livescoreApi (11), which needs
 * footballRetrofit (12), which needs okHttpClient (7) with its authInterceptor (8) and
 * gsonConverterFactory (9). It also needs predictionsApi (13, via 14) and database (15). Three
 * HTTP clients are built, general, news and videos, and redirectToLocalApi may add a redirect
 * interceptor to each.
 */
package app.injection

import auth.AuthInterceptor
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norvino.sportvectru.data.local.livescore.SportvetruDatabase
import app.api.ServiceApi as LivescoreRepository
import app.api.BlogApi
import app.api.PlayerApi as SportsDataSource
import app.repository.VideosRepository
import app.repository.VideosRepository as VideosRepositoryImpl
import okhttp3.OkHttpClient as HttpClient
import interceptors.DefaultHeadersInterceptor
import interceptors.VideosHeadersInterceptor
import app.json.GsonJsonConverter as GsonParser
import app.network.api.SportsApi as LivescoreApi
import localapi.LocalApiRedirect
import okhttp3.logging.HttpLoggingInterceptor
import module.AppModule
import app.news.NewsApi
import androidx.room.Room as DatabaseFactory
import app.api2.ApiService as PredictionsApi
import androidx.datastore.preferences.core.Preferences as PreferenceValues
import profanity.ProfanityFilterApi
import provider.InstanceProvider
import app.repository.ScoresRepository as LivescoreRemoteDataSource
import app.repository.NewsRepository as NewsRemoteDataSource
import app.repository.VideosService as VideosRemoteDataSource
import app.livescore.repository.LivescoreRepositoryImpl
import app.livescore.repository.NewsRepositoryImpl
import app.livescore.repository.SportsDataSourceImpl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import scope.ScopedProviders
import app.db.sports.RemoteDataSourceHolder as LivescoreConverters
import settings.dataStore as settingsStore
import com.google.android.gms.auth.api.signin.GoogleSignInClient as SignInClient
import androidx.datastore.core.DataStore as DataStorage
import api.FeedApi as VideosApi
import videos.GsonHolder as VideosConverters
import widgets.ComposeWidgets
import java.util.concurrent.TimeUnit

class AppComponent(val appModule: AppModule) : AppComponentBase() {

    /**
     * Just this; the child builder receives it in createActivityComponentBuilder.
     */
    val selfComponent: AppComponent = this
    /**
     * Each number here is the id handled by the branch of SwitchingProvider.get with the same
     * value, e.g. 7 builds the shared OkHttp client. A new provider needs an unused id plus a
     * matching branch, or get ends in the AssertionError branch.
     */
    var signInOptions: InstanceProvider<GoogleSignInOptions> = ScopedProviders.create(this, 1)
    var signInClient: InstanceProvider<SignInClient> = ScopedProviders.create(this, 0)
    var firebaseAuth: InstanceProvider<FirebaseAuth> = ScopedProviders.create(this, 2)
    var dataStore: InstanceProvider<DataStorage<PreferenceValues>> = ScopedProviders.create(this, 3)
    var firestore: InstanceProvider<FirebaseFirestore> = ScopedProviders.create(this, 4)
    var authInterceptor: InstanceProvider<AuthInterceptor> = ScopedProviders.create(this, 8)
    var okHttpClient: InstanceProvider<HttpClient> = ScopedProviders.create(this, 7)
    var gsonConverterFactory: InstanceProvider<GsonConverterFactory> = ScopedProviders.create(this, 9)
    var profanityRetrofit: InstanceProvider<Retrofit> = ScopedProviders.create(this, 6)
    var profanityFilterApi: InstanceProvider<ProfanityFilterApi> = ScopedProviders.create(this, 5)
    var footballRetrofit: InstanceProvider<Retrofit> = ScopedProviders.create(this, 12)
    var livescoreApi: InstanceProvider<LivescoreApi> = ScopedProviders.create(this, 11)
    var predictionsRetrofit: InstanceProvider<Retrofit> = ScopedProviders.create(this, 14)
    var predictionsApi: InstanceProvider<PredictionsApi> = ScopedProviders.create(this, 13)
    var database: InstanceProvider<SportvetruDatabase> = ScopedProviders.create(this, 15)
    var liveScoreRepository: InstanceProvider<LivescoreRepository> = ScopedProviders.create(this, 10)
    var newsOkHttpClient: InstanceProvider<HttpClient> = ScopedProviders.create(this, 19)
    var newsRetrofit: InstanceProvider<Retrofit> = ScopedProviders.create(this, 18)
    var newsApi: InstanceProvider<NewsApi> = ScopedProviders.create(this, 17)
    var newsRepository: InstanceProvider<BlogApi> = ScopedProviders.create(this, 16)
    var sportsDataSource: InstanceProvider<SportsDataSource> = ScopedProviders.create(this, 20)
    var videosOkHttpClient: InstanceProvider<HttpClient> = ScopedProviders.create(this, 24)
    var videosRetrofit: InstanceProvider<Retrofit> = ScopedProviders.create(this, 23)
    var videosApi: InstanceProvider<VideosApi> = ScopedProviders.create(this, 22)
    var videosRepository: InstanceProvider<VideosRepository> = ScopedProviders.create(this, 21)

    /**
     * Does nothing, since every provider is already assigned in the field initializers.
     */
    override fun initialize() { }
    override fun createActivityComponentBuilder(): ActivityRetainedComponentBuilder {
        return ActivityRetainedComponentBuilder(selfComponent)
    }

    // Builds the instance for the given provider id; ids match the providers created above.
    class SwitchingProvider<T>(appComponent: AppComponent, i: Int) : InstanceProvider<T> {

        /**
         * Provider fields are read through this reference on each get, and they are var, so a
         * reassigned field is what later builds use.
         */
        private val appComponent: AppComponent
        private val providerId: Int

        init {
            this.appComponent = appComponent
            providerId = i
        }

        override fun get(): T {
            return when (providerId) {

                // Gets its options from id 1 and needs a non-null application context.
                0 -> {
                    val googleSignInOptions = appComponent.signInOptions.get()
                    val context = appComponent.appModule.context
                    ComposeWidgets.checkNotNull(context)
                    SignInClient(context, googleSignInOptions) as T
                }

                // Requests an ID token for the given web client id plus the user's email on top of
                // the default sign-in scopes.
                1 -> {
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                        .requestEmail()
                        .build() as T
                }

                2 -> {
                    FirebaseAuth.getInstance() as T
                }

                // The preferences DataStore comes from the settingsStore extension on the
                // application context.
                3 -> {
                    val context = appComponent.appModule.context
                    ComposeWidgets.checkNotNull(context)
                    context.settingsStore as T
                }

                4 -> { FirebaseFirestore.getInstance() as T }

                // Profanity API interface built on the Retrofit instance from id 6.
                5 -> {
                    val retrofit = appComponent.profanityRetrofit.get()
                    retrofit.create(ProfanityFilterApi::class.java) as T
                }

                // Ids 6, 12 and 14 share the client from id 7 and the converter from id 9,
                // differing only in base URL. Retrofit rejects a base URL whose path does not end
                // in a slash.
                6 -> {
                    val okHttpClient = appComponent.okHttpClient.get()
                    val gsonConverterFactory = appComponent.gsonConverterFactory.get()
                    Retrofit.Builder()
                        .baseUrl("https://toxicity-profanity-detection-ai-hate-detection-on-comments3.p.rapidapi.com/")
                        .addConverterFactory(gsonConverterFactory).client(okHttpClient).build() as T
                }

                // General client: connect and read timeouts of 15 seconds, while the write timeout
                // keeps OkHttp's default.
                7 -> {
                    val interceptor = appComponent.authInterceptor.get()
                    val loggingInterceptor = HttpLoggingInterceptor()
                    loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
                    val builder = HttpClient.Builder()
                    val unit = TimeUnit.SECONDS
                    builder.connectTimeout(15L, unit)
                    builder.readTimeout(15L, unit)
                    // Application interceptors run in list order: auth, then logging, then default
                    // headers. The HEADERS-level log therefore shows headers added by
                    // AuthInterceptor but not those added by DefaultHeadersInterceptor.
                    builder.interceptors().add(interceptor)
                    builder.interceptors().add(loggingInterceptor)
                    builder.interceptors().add(DefaultHeadersInterceptor())
                    redirectToLocalApi(builder)
                    builder.build() as T
                }

                // Needs the application context, so requests from all three clients share it.
                8 -> {
                    val context = appComponent.appModule.context
                    ComposeWidgets.checkNotNull(context)
                    AuthInterceptor(context) as T
                }

                // Lenient Gson accepts slightly malformed JSON, such as single-quoted strings,
                // instead of failing the call.
                9 -> {
                    GsonConverterFactory.create(GsonBuilder().setLenient().create()) as T
                }

                // The remote source combines the football and predictions APIs, and the repository
                // pairs it with the local livescore DAO from id 15.
                10 -> {
                    val livescoreApi = appComponent.livescoreApi.get()
                    val predictionsApi = appComponent.predictionsApi.get()
                    val remoteDataSource = LivescoreRemoteDataSource(livescoreApi, predictionsApi)
                    val database = appComponent.database.get()
                    LivescoreRepositoryImpl(remoteDataSource, database.livescoreDao()) as T
                }

                11 -> {
                    val retrofit = appComponent.footballRetrofit.get()
                    retrofit.create(LivescoreApi::class.java) as T
                }

                // Football endpoints use the general client, so they carry the default headers
                // from id 7.
                12 -> {
                    val okHttpClient = appComponent.okHttpClient.get()
                    val gsonConverterFactory = appComponent.gsonConverterFactory.get()
                    Retrofit.Builder().baseUrl("https://v3.football.api-sports.io/")
                        .addConverterFactory(gsonConverterFactory).client(okHttpClient).build() as T
                }

                13 -> {
                    val retrofit = appComponent.predictionsRetrofit.get()
                    retrofit.create(PredictionsApi::class.java) as T
                }

                14 -> {
                    val okHttpClient = appComponent.okHttpClient.get()
                    val gsonConverterFactory = appComponent.gsonConverterFactory.get()
                    Retrofit.Builder().baseUrl("https://predictions-backend.example/")
                        .addConverterFactory(gsonConverterFactory).client(okHttpClient).build() as T
                }

                // Room database file "livescore_db". Room needs every converter the database
                // declares as provided to be passed through addTypeConverter, or it fails when
                // that converter is needed. Each converter here gets its own Gson instance.
                15 -> {
                    val context = appComponent.appModule.context
                    ComposeWidgets.checkNotNull(context)
                    val builder = DatabaseFactory.databaseBuilder(context, SportvetruDatabase::class.java, "livescore_db")
                    builder.addTypeConverter(LivescoreConverters(GsonParser(Gson())))
                    builder.addTypeConverter(VideosConverters(GsonParser(Gson())))
                    builder.build() as T
                }

                // News repository built from the news API (id 17) and the news DAO of the shared
                // database.
                16 -> {
                    val newsApi = appComponent.newsApi.get()
                    val remoteDataSource = NewsRemoteDataSource(newsApi)
                    val database = appComponent.database.get()
                    NewsRepositoryImpl(remoteDataSource, database.newsDao()) as T
                }

                17 -> {
                    val retrofit = appComponent.newsRetrofit.get()
                    retrofit.create(NewsApi::class.java) as T
                }

                // Uses the news client from id 19 rather than the general one.
                18 -> {
                    val okHttpClient = appComponent.newsOkHttpClient.get()
                    val gsonConverterFactory = appComponent.gsonConverterFactory.get()
                    Retrofit.Builder().baseUrl("https://news.example/wp-json/wp/")
                        .addConverterFactory(gsonConverterFactory).client(okHttpClient).build() as T
                }

                // Same setup as id 7 but without DefaultHeadersInterceptor, so news requests go
                // out without those headers.
                19 -> {
                    val interceptor = appComponent.authInterceptor.get()
                    val loggingInterceptor = HttpLoggingInterceptor()
                    loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
                    val builder = HttpClient.Builder()
                    val unit = TimeUnit.SECONDS
                    builder.connectTimeout(15L, unit)
                    builder.readTimeout(15L, unit)
                    builder.interceptors().add(interceptor)
                    builder.interceptors().add(loggingInterceptor)
                    redirectToLocalApi(builder)
                    builder.build() as T
                }

                // Builds its own remote source instead of reusing the one from id 10, although
                // both read and write the same livescore DAO.
                20 -> {
                    val livescoreApi = appComponent.livescoreApi.get()
                    val predictionsApi = appComponent.predictionsApi.get()
                    val remoteDataSource = LivescoreRemoteDataSource(livescoreApi, predictionsApi)
                    val database = appComponent.database.get()
                    SportsDataSourceImpl(remoteDataSource, database.livescoreDao()) as T
                }

                // Videos repository wired from the videos API (id 22) and the videos DAO.
                21 -> {
                    val videosApi = appComponent.videosApi.get()
                    val remoteDataSource = VideosRemoteDataSource(videosApi)
                    val database = appComponent.database.get()
                    VideosRepositoryImpl(remoteDataSource, database.videosDao()) as T
                }

                22 -> {
                    val retrofit = appComponent.videosRetrofit.get()
                    retrofit.create(VideosApi::class.java) as T
                }

                // Uses the dedicated videos client from id 24.
                23 -> {
                    val okHttpClient = appComponent.videosOkHttpClient.get()
                    val gsonConverterFactory = appComponent.gsonConverterFactory.get()
                    Retrofit.Builder().baseUrl("https://www.scorebat.com/video-api/")
                        .addConverterFactory(gsonConverterFactory).client(okHttpClient).build() as T
                }

                // Videos client: no logging interceptor, and VideosHeadersInterceptor runs after
                // AuthInterceptor, so it can override any header the auth step set.
                24 -> {
                    val interceptor = appComponent.authInterceptor.get()
                    val builder = HttpClient.Builder()
                    val unit = TimeUnit.SECONDS
                    builder.connectTimeout(15L, unit)
                    builder.readTimeout(15L, unit)
                    builder.interceptors().add(interceptor)
                    builder.interceptors().add(VideosHeadersInterceptor())
                    redirectToLocalApi(builder)
                    builder.build() as T
                }

                else -> throw AssertionError(providerId)

            }
        }

    }
}

// In runs here the setting `localapi.url` (a system property) points every base URL at the local
// API server; the URLs above stay as they are.
private fun redirectToLocalApi(builder: HttpClient.Builder) {
    // Added after every other interceptor, so each one and the logging sees the request before the
    // redirect rewrites it.
    if (System.getProperty("localapi.url") != null) builder.interceptors().add(LocalApiRedirect())
}

package testing

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthRepository
import app.auth.AuthSourceHolder
import app.livescore.repository.LivescoreRepositoryImpl
import app.livescore.repository.LivescoreSyncLauncher
import app.livescore.repository.LocalApis
import app.remote.online.FirestoreClient
import app.remote.online.OnlineStore
import app.remote.online.UserOnlineDataSource
import authstate.AuthStateSource
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.StorageViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import org.robolectric.Shadows.shadowOf
import ph.DataStoreRef
import ph.DataStoreSource
import profanity.ProfanityFilterApi
import settings.dataStore

/** The accounts view models, built as the app's DI container builds them, over the local server. */
class AccountsViewModels(val apis: LocalApis = LocalApis()) {
    val context: Context = ApplicationProvider.getApplicationContext()

    init {
        // the Application initialises the Facebook SDK before any view model is built
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId("0")
            FacebookSdk.setClientToken("0")
            @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(context)
        }
    }

    private val firestore = FirebaseFirestore.getInstance()
    private val profanityFilterApi = apis.api("https://toxicity-profanity-detection-ai-hate-detection-on-comments3.p.rapidapi.com/", ProfanityFilterApi::class.java)
    private val dataStore = DataStoreRef(DataStoreSource(context.dataStore))
    private fun syncLauncher() = LivescoreSyncLauncher(UserOnlineDataSource(firestore, profanityFilterApi))

    val app = AppViewModel(
        AuthSourceHolder(AuthRepository(FirebaseAuth.getInstance(), context, LoginManager.getInstance())),
        dataStore,
        AuthStateSource(context),
        OnlineStore(FirestoreClient(firestore)),
        syncLauncher()
    )
    val user = UserOnlineDataSourceViewModel(syncLauncher(), dataStore, LivescoreRepositoryImpl(apis.scores, apis.database.livescoreDao()))
    val storage = StorageViewModel()

    fun close() = apis.close()
}

/** Runs the main looper, where the Firebase stand-ins' listeners run, until the condition holds. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

package app.injection

import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import app.api.BlogApi
import app.api.PlayerApi
import app.api.ServiceApi
import app.api2.ApiService
import app.network.api.SportsApi
import app.news.NewsApi
import app.repository.VideosRepository
import api.FeedApi
import auth.AuthInterceptor
import com.facebook.FacebookSdk
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.norvino.sportvectru.MainActivity
import com.norvino.sportvectru.data.local.livescore.SportvetruDatabase
import com.norvino.sportvectru.di.SportvectruApplication
import com.onesignal.OneSignal
import kotlinx.coroutines.runBlocking
import localapi.LocalApiServer
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import profanity.ProfanityFilterApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ContainerTest {
    private val app = ApplicationProvider.getApplicationContext<SportvectruApplication>()

    @Test
    fun theApplicationStartsWithOneContainerThatInjectsMainActivity() {
        assertTrue(FacebookSdk.isInitialized())
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId)
        val component = app.appComponent
        assertSame(app, component.appModule.context)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertSame(component, (activity.application as SportvectruApplication).appComponent)
        assertSame(component.firebaseAuth.get(), activity.firebaseAuth)
        assertSame(component.signInClient.get(), activity.signInClientHolder.googleSignInClient)
    }

    @Test
    fun everyProviderBuildsItsType() {
        val types = listOf(GoogleSignInClient::class, GoogleSignInOptions::class, FirebaseAuth::class, DataStore::class,
            FirebaseFirestore::class, ProfanityFilterApi::class, Retrofit::class, OkHttpClient::class, AuthInterceptor::class,
            GsonConverterFactory::class, ServiceApi::class, SportsApi::class, Retrofit::class, ApiService::class, Retrofit::class,
            SportvetruDatabase::class, BlogApi::class, NewsApi::class, Retrofit::class, OkHttpClient::class, PlayerApi::class,
            VideosRepository::class, FeedApi::class, Retrofit::class, OkHttpClient::class)
        types.forEachIndexed { id, type ->
            assertTrue("provider $id", type.isInstance(AppComponent.SwitchingProvider<Any>(app.appComponent, id).get()))
        }
        assertSame(app.appComponent.database.get(), app.appComponent.database.get())
    }

    @Test
    fun withTheLocalApiSettingTheFootballApiReachesTheLocalServer() {
        val server = LocalApiServer().start()
        System.setProperty("localapi.url", server.baseUrl)
        try {
            val response = runBlocking { app.appComponent.livescoreApi.get().fetchLiveFixtures() }
            assertEquals(setOf(1035004, 1036002, 1036003), response.body()!!.response!!.map { it.fixture?.id }.toSet())
            val sent = response.raw().request
            assertEquals("127.0.0.1", sent.url.host)
            assertEquals(app.packageName, sent.header("X-Android-Package"))
        } finally {
            server.stop()
            System.clearProperty("localapi.url")
        }
    }
}

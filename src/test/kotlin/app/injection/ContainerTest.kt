/*
 * Checks parts of the application's start and its dependency container directly, without a screen:
 * the OneSignal app id set at start, that a provider returns one shared instance, and that the
 * football API client adds the app's package name as the X-Android-Package header. The header test
 * points the clients at a local server through the localapi.url system property.
 */
package app.injection

import androidx.test.core.app.ApplicationProvider
import com.norvino.sportvectru.di.SportvectruApplication
import com.onesignal.OneSignal
import kotlinx.coroutines.runBlocking
import localapi.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the screen tests from MainActivity do not see of the application's start and its container. */
@RunWith(RobolectricTestRunner::class)
class ContainerTest {
    private val app = ApplicationProvider.getApplicationContext<SportvectruApplication>()

    @Test
    fun theApplicationSetsOneSignalsAppId() {
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId)
    }

    @Test
    fun aProviderBuildsItsInstanceOnceAndSharesIt() {
        assertSame(app.appComponent.database.get(), app.appComponent.database.get())
    }

    @Test
    fun theFootballApiSendsThePackageName() {
        val server = LocalApiServer().start()
        System.setProperty("localapi.url", server.baseUrl)
        try {
            val response = runBlocking { app.appComponent.livescoreApi.get().fetchLiveFixtures() }
            assertEquals(app.packageName, response.raw().request.header("X-Android-Package"))
        } finally {
            // Done in finally so that the server stops and the property is cleared even when the
            // request or an assertion throws, leaving no stale address for later tests.
            server.stop()
            System.clearProperty("localapi.url")
        }
    }
}

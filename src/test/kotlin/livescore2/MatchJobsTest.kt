package livescore2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.tagged.TaggedValue
import app.theme.ColorTokens
import app.ui.action.NavigationAction
import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.data.models.livescore.Fixture
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AccountsViewModels
import testing.waitFor

/** The match screen's jobs behind its buttons: the heart (favourite) and the retry. */
@RunWith(RobolectricTestRunner::class)
class MatchJobsTest {
    private val vms = AccountsViewModels()
    private val auth = FirebaseAuth.getInstance().apply { signOut(); createUserWithEmailAndPassword("fan${System.nanoTime()}@example.com", "secret1") }

    @After
    fun close() {
        auth.signOut()
        vms.close()
    }

    private fun inFavourites(fixture: FixtureResponseItem) = runBlocking { vms.user.checkIfInFavourites(fixture) }

    @Test
    fun theHeartAddsTheMatchToFavouritesAndRemovesIt() {
        val fixture = FixtureResponseItem(fixture = Fixture(id = 1035003))
        val fixtureState = mutableStateOf<TaggedValue<FixtureResponseItem>>(TaggedValue.ValueOnly(fixture))
        var checks = 0
        AddToFavouriteAction(fixtureState, vms.user.viewModelScope, vms.user, vms.app) { checks++ }()
        waitFor { checks == 1 }
        assertEquals(NavigationAction.ShowSnackbar("Added to Favourites", ColorTokens.SUCCESS_COLOR), vms.app.sessionState.value)
        assertTrue(inFavourites(fixture))

        RemoveFromFavouriteAction(fixtureState, vms.user.viewModelScope, vms.user, vms.app) { checks++ }()
        waitFor { checks == 2 && !inFavourites(fixture) }
        assertEquals(NavigationAction.ShowSnackbar("Removed from Favourites", ColorTokens.ERROR_COLOR), vms.app.sessionState.value)
    }

    @Test
    fun aFailedMatchLoadIsRetried() {
        val model = vms.apis.viewModel(FixtureViewModel::class.java)
        // the view model's own first loads (today's and yesterday's fixtures) are done
        waitFor { model.liveFixturesState.value is TaggedValue.ValueOnly && model.fixturesState.value is TaggedValue.ValueOnly }
        val refreshing = mutableStateOf(false)
        vms.apis.server.failNext(500, "Internal Server Error")
        runBlocking { refreshFixtureCoroutine(model, 1036003, refreshing) }
        assertTrue(model.upcomingFixturesState.value is TaggedValue.TagOnly)

        runBlocking { refreshFixtureCoroutine(model, 1036003, refreshing) }
        assertEquals(1036003, (model.upcomingFixturesState.value.value as FixtureResponseItem).fixture?.id)
        assertFalse(refreshing.value)
    }
}

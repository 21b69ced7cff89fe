package accounts

import android.content.Intent
import android.net.Uri
import androidx.datastore.preferences.core.edit
import app.auth.AuthStateListener
import app.coroutines.ChangeDisplayImageUploadJob
import app.coroutines.ReviewDialogCheck
import app.coroutines.ReviewDialogDateJob
import app.coroutines.UpdateDialogCheck
import app.coroutines.UpdateDialogDateJob
import app.coroutines.getPoster
import app.coroutines.getUserProfileContinuation
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.norvino.sportvectru.data.models.Matchoftheweek
import com.norvino.sportvectru.data.models.responses.AuthenticationResponse
import com.norvino.sportvectru.data.models.user.SportvectruUser
import com.onesignal.OneSignal
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ph.SetLastShownReviewDate
import testing.AccountsViewModels
import testing.waitFor
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    private val vms = AccountsViewModels()
    private val vm = vms.app
    private val auth = FirebaseAuth.getInstance().apply { signOut() }
    private val email = "fan${System.nanoTime()}@example.com"

    @After
    fun close() {
        auth.signOut()
        vms.close()
    }

    // registers "Fan" with [email] (the fields pass their checks)
    private fun register() = vm.signUp("Fan", email, "secret1", "secret1", "Invalid email", {}, {}, {})

    // the next sign-in result, cleared as the snackbar that shows it does
    private fun response(): AuthenticationResponse {
        waitFor { vm.errorState.value.let { it != null && it !is AuthenticationResponse.Loading } }
        return vm.errorState.value!!.also { vm.reportError(null) }
    }

    // an email already taken is refused with the server's message
    @Test
    fun registeringATakenEmailIsRefused() {
        register()
        assertTrue(response() is AuthenticationResponse.LoggedIn)
        auth.signOut()
        register()
        assertEquals("The email address is already in use by another account.", response().message)
    }

    // a Google result the sign-in can't read (no token) ends in an error, not a login
    @Test
    fun aGoogleResultWithoutATokenIsAnError() {
        runBlocking { vm.loginWithGoogle(Intent()) }
        assertTrue(response() is AuthenticationResponse.Error)
        assertNull(auth.currentUser)
    }

    // the auth state listener gives OneSignal the signed-in user's uid
    @Test
    fun aSignInGivesOneSignalTheUsersUid() {
        val listener = AuthStateListener(vm)
        auth.addAuthStateListener(listener)
        register()
        response()
        assertEquals(auth.currentUser!!.uid, OneSignal.externalUserId)
        auth.removeAuthStateListener(listener)
    }

    // registering writes the user's document, which the start's sync reads; a new picture lands in it
    @Test
    fun theProfileIsWrittenLoadedAndGetsAPicture() {
        register()
        response()
        val uid = auth.currentUser!!.uid
        val users = FirebaseFirestore.getInstance().collection("users")
        waitFor { users.document(uid).get().result.exists() }
        assertEquals(SportvectruUser("Fan", email, "", uid), runBlocking { getUserProfileContinuation(vms.user) })
        val picture = File(vms.context.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        var uploaded: Boolean? = null
        runBlocking { ChangeDisplayImageUploadJob(vm, uid, Uri.fromFile(picture)) { uploaded = it }() }
        waitFor { uploaded != null }
        assertTrue(uploaded!!)
        waitFor { users.document(uid).get().result["photoUrl"].toString().endsWith("profile_pic/$uid.png") }
    }

    // review: the first check only stores the date, the prompt comes when it is over 5 days old, a new date stops it;
    // update: shown with no stored date, not once one is stored
    @Test
    fun theReviewAndUpdatePromptsFollowTheirStoredDates() = runBlocking {
        val source = vm.appContainer.source
        source.datastore.edit { it.clear() }
        val review = mutableListOf<Boolean>()
        suspend fun checkReview() = coroutineScope { launch { ReviewDialogCheck(vm) { review += it }.run(this) } }
        checkReview()
        waitFor { runBlocking { source.reviewDateFlow.first() } != "null" }
        source.datastore.edit(SetLastShownReviewDate(Date(System.currentTimeMillis() - 6 * 86_400_000L), source))
        checkReview()
        ReviewDialogDateJob(vm)()
        checkReview()
        assertEquals(listOf(false, true, false), review)

        val update = mutableListOf<Boolean>()
        UpdateDialogCheck(vm) { update += it }.run()
        UpdateDialogDateJob(vm)()
        UpdateDialogCheck(vm) { update += it }.run()
        assertEquals(listOf(true, false), update)
    }

    // the poster in Firestore becomes the match of the week
    @Test
    fun thePosterBecomesTheMatchOfTheWeek() {
        FirebaseFirestore.getInstance().collection("poster").document("image").set(mapOf("link" to "https://img.example/week.png", "id" to 1035003))
        runBlocking { vm.getPoster() }
        assertEquals(Matchoftheweek("https://img.example/week.png", 1035003), vm.matchOfTheWeek.value)
    }
}

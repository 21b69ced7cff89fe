package accounts

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.edit
import app.auth.AuthStateListener
import app.coroutines.ChangeDisplayImageUploadJob
import app.coroutines.ReviewDialogCheck
import app.coroutines.ReviewDialogDateJob
import app.coroutines.SignOutJob
import app.coroutines.UpdateDialogCheck
import app.coroutines.UpdateDialogDateJob
import app.coroutines.getPoster
import app.coroutines.getUserProfileContinuation
import app.coroutines.hasShownOnBoarding
import app.coroutines.performUiAction
import app.ui.action.DialogAction
import app.ui.action.NavigationAction
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.norvino.sportvectru.data.models.Matchoftheweek
import com.norvino.sportvectru.data.models.responses.AuthenticationResponse
import com.norvino.sportvectru.data.models.responses.SvtResponse
import com.norvino.sportvectru.data.models.user.SportvectruUser
import com.onesignal.OneSignal
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ph.SetLastShownReviewDate
import settings.dataStore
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

    private fun register(name: String = "Fan", mail: String = email, confirm: String = "secret1"): List<SvtResponse> {
        val checks = mutableListOf<SvtResponse>()
        vm.signUp(name, mail, "secret1", confirm, "Invalid email", { checks += it }, { checks += it }, { checks += it })
        return checks
    }

    // the next sign-in result, cleared as the snackbar that shows it does
    private fun response(): AuthenticationResponse {
        waitFor { vm.errorState.value.let { it != null && it !is AuthenticationResponse.Loading } }
        return vm.errorState.value!!.also { vm.reportError(null) }
    }

    @Test
    fun registerChecksTheFieldsAndCreatesTheAccount() {
        assertEquals(listOf("username length must be at least 3 characters", "Invalid email", "Passwords don't match"),
            register("Fa", "not-an-email", "other").map { (it as SvtResponse.Error).message })
        assertTrue(register().all { it is SvtResponse.Success })
        assertTrue(response() is AuthenticationResponse.LoggedIn)
        assertEquals("Fan", vm.getCurrentUser()!!.username)
        auth.signOut()
        register()
        assertEquals("The email address is already in use by another account.", response().message)
    }

    @Test
    fun logInWithEmailAndPassword() {
        register()
        response()
        auth.signOut()
        vm.login(email, "wrong-password")
        assertEquals("The password is invalid or the user does not have a password.", response().message)
        vm.login(email, "secret1")
        assertTrue(response() is AuthenticationResponse.LoggedIn)
        assertEquals(email, vm.getCurrentUser()!!.email)
        assertEquals(NavigationAction.Navigate("home_screen_master", "authentication_master_route", true), vm.sessionState.value)
    }

    @Test
    fun logInWithAGoogleCredential() {
        runBlocking { vm.loginWithGoogle(Intent().putExtra("idToken", "google-$email")) }
        assertTrue(response() is AuthenticationResponse.LoggedIn)
        val uid = auth.currentUser!!.uid
        auth.signOut()
        runBlocking { vm.loginWithGoogle(Intent().putExtra("idToken", "google-$email")) }
        response()
        assertEquals(uid, auth.currentUser!!.uid)
        runBlocking { vm.loginWithGoogle(Intent()) }
        assertTrue(response() is AuthenticationResponse.Error)
    }

    @Test
    fun resetPasswordAndSignOut() {
        register()
        response()
        var result: Pair<Boolean, String>? = null
        vm.requestEmailCheck(email) { sent, message -> result = sent to message }
        waitFor { result != null }
        assertEquals(true to "", result)
        assertEquals("Password reset email sent, check your inbox", (vm.sessionState.value as NavigationAction.ShowSnackbar).message)
        result = null
        vm.requestEmailCheck("nobody$email") { sent, message -> result = sent to message }
        waitFor { result != null }
        assertFalse(result!!.first)
        runBlocking { SignOutJob(vm)() }
        assertNull(auth.currentUser)
        assertTrue(vm.errorState.value is AuthenticationResponse.SignedOut)
    }

    @Test
    fun authStateIsTracked() {
        val listener = AuthStateListener(vm)
        auth.addAuthStateListener(listener)
        assertFalse(vm.isSignedIn.value)
        register()
        response()
        assertTrue(vm.isSignedIn.value)
        assertEquals(auth.currentUser!!.uid, OneSignal.externalUserId)
        auth.signOut()
        assertFalse(vm.isSignedIn.value)
        auth.removeAuthStateListener(listener)
    }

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

    @Test
    fun onboardingReviewAndUpdateFlags() = runBlocking {
        val source = vm.appContainer.source
        source.datastore.edit { it.clear() }
        assertFalse(vm.appSettings.first())
        vm.hasShownOnBoarding()
        assertTrue(vm.appSettings.first())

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

        vms.context.dataStore.edit { it.remove(source.commentKey) }
        assertTrue(vms.user.showAuthPrompt.first())
        vms.user.confirmAuthPrompt()
        waitFor { runBlocking { !vms.user.showAuthPrompt.first() } }
    }

    @Test
    fun eventsDialogsAndThePosterReachTheScreens() {
        vm.openTerms()
        assertEquals(NavigationAction.Navigate("termsandconditions", "home_screen_master", false), vm.sessionState.value)
        vm.processEvent(NavigationAction.ShowSnackbar("Added to Favourites", Color.Green))
        assertEquals(NavigationAction.ShowSnackbar("Added to Favourites", Color.Green), vm.sessionState.value)
        vm.navigate(NavigationAction.NavigateBack(0))
        assertEquals(NavigationAction.NavigateBack(0), vm.sessionState.value)
        vm.performUiAction(null)
        assertNull(vm.sessionState.value)
        vm.setPendingAction(DialogAction.ShowErrorDialog("Insufficient balance"))
        assertEquals(DialogAction.ShowErrorDialog("Insufficient balance"), vm.dialogFlow.value)
        vm.setPendingAction(null)
        assertNull(vm.dialogFlow.value)
        assertNull(runBlocking { vm.pendingAction.first() })
        FirebaseFirestore.getInstance().collection("poster").document("image").set(mapOf("link" to "https://img.example/week.png", "id" to 1035003))
        runBlocking { vm.getPoster() }
        assertEquals(Matchoftheweek("https://img.example/week.png", 1035003), vm.matchOfTheWeek.value)
    }
}

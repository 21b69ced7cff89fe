package com.norvino.sportvectru

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import app.injection.ActivityComponent
import app.injection.InjectionApplication
import app.injection.SignInClientHolder
import app.injection.fromActivity
import app.inappreview.InAppReviewRequester
import app.inappreview.InAppUpdateManager
import app.main.requestConsentInfo
import app.notify.FixtureNotifications
import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.data.models.fixturesalarm.FixtureAlarm
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

class MainActivity : ComponentActivity() {
    lateinit var signInClientHolder: SignInClientHolder
    lateinit var firebaseAuth: FirebaseAuth
    lateinit var appViewModel: AppViewModel
    var dialogAction: InAppReviewRequester? = null
    var navController: NavHostController? = null
    var inAppUpdateManager: InAppUpdateManager? = null
    private lateinit var activityComponent: ActivityComponent

    /** The sign-in client the screens read through ViewModelProviders.AuthDependencies. */
    val authDependencies: SignInClientHolder get() = signInClientHolder

    /** The view models of the DI container's keys, any other through the default factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = activityComponent.getViewModelFactoryFactory().fromActivity(super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fields come from the app's DI container before anything else runs.
        activityComponent = (application as InjectionApplication).appComponent.createActivityComponentBuilder().build(this)
        activityComponent.injectMainActivity(this)
        super.onCreate(savedInstanceState)
        FixtureNotifications.createChannel(this)
        openFixture(intent)
        setContent { MaterialTheme { MainActivityComposable(this)() } }
        requestConsentInfo()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reminder tapped while the app is open (the receiver's intent is SINGLE_TOP).
        if (openFixture(intent)) navController?.handleDeepLink(intent)
    }

    /** A fixture reminder's intent opens its match through the match deep link. */
    private fun openFixture(intent: Intent): Boolean {
        @Suppress("DEPRECATION")
        val fixture = intent.getParcelableExtra<FixtureAlarm>("fixture") ?: return false
        intent.data = Uri.parse("sportvectru://match/${fixture.id}")
        return true
    }
}

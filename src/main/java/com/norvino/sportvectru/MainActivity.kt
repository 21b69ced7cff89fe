package com.norvino.sportvectru

import android.os.Bundle
import androidx.activity.ComponentActivity
import app.injection.InjectionApplication
import app.injection.SignInClientHolder
import com.google.firebase.auth.FirebaseAuth

class MainActivity : ComponentActivity() {
    lateinit var signInClientHolder: SignInClientHolder
    lateinit var firebaseAuth: FirebaseAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fields come from the app's DI container before anything else runs.
        (application as InjectionApplication).appComponent.createActivityComponentBuilder().build(this)
            .injectMainActivity(this)
        super.onCreate(savedInstanceState)
    }
}

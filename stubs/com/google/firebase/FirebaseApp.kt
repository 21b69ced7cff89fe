// Stand-in for FirebaseApp (not served here): the default app, holding the stand-in components.
package com.google.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseApp private constructor() {
    private val components = mapOf<Class<*>, Any>(FirebaseCrashlytics::class.java to FirebaseCrashlytics())

    fun <T> get(anInterface: Class<T>): T? = components[anInterface]?.let(anInterface::cast)

    companion object {
        private val default = FirebaseApp()

        @JvmStatic
        fun getInstance() = default
    }
}

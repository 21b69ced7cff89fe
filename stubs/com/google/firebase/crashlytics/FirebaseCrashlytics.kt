// Stand-in for Firebase Crashlytics (not served here): recorded exceptions are written to the log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics internal constructor() {
    fun recordException(throwable: Throwable) {
        Log.e("FirebaseCrashlytics", "Non-fatal exception", throwable)
    }
}

// Stand-in for Firebase Auth's FirebaseUser (not served here): an account's id and profile.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser internal constructor(val uid: String, val email: String?) {
    @Volatile
    var displayName: String? = null
        private set

    @Volatile
    var photoUrl: Uri? = null
        private set

    // changes only the fields the request sets
    fun updateProfile(request: UserProfileChangeRequest): Task<Void> {
        if (request.displayNameSet) displayName = request.displayName
        if (request.photoUriSet) photoUrl = request.photoUri
        return Tasks.forResult(null)
    }
}

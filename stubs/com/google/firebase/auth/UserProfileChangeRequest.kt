// Stand-in for Firebase Auth's UserProfileChangeRequest (not served here): the profile fields to change.
package com.google.firebase.auth

import android.net.Uri

/**
 * Set flags let a null value clear a field while unset fields stay unchanged.
 */
class UserProfileChangeRequest private constructor(
    val displayName: String?,
    val photoUri: Uri?,
    internal val displayNameSet: Boolean,
    internal val photoUriSet: Boolean,
) {
    class Builder {
        private var displayName: String? = null
        private var photoUri: Uri? = null
        private var displayNameSet = false
        private var photoUriSet = false

        fun setDisplayName(displayName: String?) = apply { this.displayName = displayName; displayNameSet = true }

        fun setPhotoUri(photoUri: Uri?) = apply { this.photoUri = photoUri; photoUriSet = true }

        fun build() = UserProfileChangeRequest(displayName, photoUri, displayNameSet, photoUriSet)
    }
}

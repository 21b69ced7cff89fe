/*
 * Holds a user's name, email, nullable photo Uri and string id.
 */
package com.norvino.sportvectru.data.models

import android.net.Uri

data class LocalUser(
    val username:String,
    val email:String,
    val photoUrl: Uri?,
    val userId: String
)

/*
 * A plain user profile in which every field defaults to an empty string.
 */
package com.norvino.sportvectru.data.models.user

data class SportvectruUser(
    val name: String="",
    val email: String="",
    val photoUrl: String="",
    val uid: String=""
)

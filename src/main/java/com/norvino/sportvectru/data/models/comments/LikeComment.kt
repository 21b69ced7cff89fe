/*
 * Single-field record holding a uid, defaulting to an empty string.
 */
package com.norvino.sportvectru.data.models.comments

data class LikeComment(
    val uid:String = ""
)

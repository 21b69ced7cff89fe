/*
 * Comment record whose every constructor parameter has a default, so a no-argument constructor
 * exists.
 */
package com.norvino.sportvectru.data.models.comments

import android.net.Uri
import java.util.Calendar
import java.util.Date

data class Comments(
    val text: String = "",
    val date:Date = Calendar.getInstance().time,
    val extraImage: String? = null,
    val userUid: String="",
    var commentRef: String? = null,
    var parentRef:String? = null,
    var blogFixtureUID:String? = null,
    val reportedDate:Date? = null,
    val username: String? = null,
    val isFixture: Boolean? = null,
    val parentUid:String? = null
) {
    /**
     * Kept out of the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var extraImageUri: Uri? = null

}

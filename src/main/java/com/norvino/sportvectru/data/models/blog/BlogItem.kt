/*
 * Holds one blog post mapped from JSON by Gson through the SerializedName keys, and lets it pass
 * through an Android Parcel. writeToParcel writes the fields in constructor order, and the nested
 * Title, Excerpt and Content append their own data inline. Creator reads back in exactly that
 * sequence, so any field added, removed or moved must change both methods together. isAd lives
 * outside the constructor and is never parceled.
 */
package com.norvino.sportvectru.data.models.blog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

const val BLOG_TABLE = "blog_table"

data class BlogItem (
        @SerializedName(value = "date") val date: String? = "",
        @SerializedName(value = "jetpack_featured_media_url") val jetpackFeaturedMediaUrl: String? = "",
        @SerializedName(value = "link") val link: String? = "",
        @SerializedName(value = "id") val id: Int? = 0,
        @SerializedName(value = "title") val title: Title?,
        @SerializedName(value = "excerpt") val excerpt: Excerpt? = null,
        @SerializedName(value = "slug") val slug: String? = "",
        @SerializedName(value = "content") val content: Content? = null
) : Parcelable {
    /**
     * Being a body property, isAd is left out of equals, hashCode, toString and copy, and an item
     * rebuilt from a parcel always has false.
     */
    var isAd: Boolean = false
    /**
     * Passes null for every field, so an item built this way has null where the primary
     * constructor defaults would give "" or 0.
     */
    constructor(): this (null, null, null, null, null, null, null, null)

    // Nullable values are preceded by an int flag: 0 = null, 1 = value follows
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(jetpackFeaturedMediaUrl)
        parcel.writeString(link)
        // An id of 42 writes 1 then 42, while null writes only 0, so the reader knows whether to
        // take a second int.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (excerpt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            excerpt.writeToParcel(parcel, flags)
        }
        // slug sits between excerpt and content in the stream, and Creator reads it at the same
        // position.
        parcel.writeString(slug)
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            content.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BlogItem> {
        override fun createFromParcel(parcel: Parcel): BlogItem {
            // Kotlin evaluates these arguments left to right, so each presence flag is read just
            // before the value it guards.
            return BlogItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Excerpt.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() != 0) Content.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<BlogItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks it up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BlogItem> = Creator()
    }

}

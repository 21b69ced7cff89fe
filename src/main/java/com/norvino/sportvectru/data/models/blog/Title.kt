/*
 * Holds a post's rendered title, as mapped by Gson. Its parcel form is just that one string, with
 * no presence flag of its own, because writeString and readString carry null themselves. BlogItem
 * writes its own flag before it.
 */
package com.norvino.sportvectru.data.models.blog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Title (
        @SerializedName(value = "rendered") val rendered: String? = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rendered)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Title> {
        override fun createFromParcel(parcel: Parcel): Title {
            // Reads exactly the one string that writeToParcel wrote, leaving the parcel positioned
            // at the next BlogItem field.
            return Title(parcel.readString())
        }

        override fun newArray(size: Int): Array<Title?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Title> = Creator()
    }
}

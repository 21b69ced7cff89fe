/*
 * Holds a post's rendered excerpt and its protected flag, as mapped by Gson. It is written to a
 * parcel as the string, a presence int, and then the Boolean as 0 or 1. Creator reverses this
 * order.
 */
package com.norvino.sportvectru.data.models.blog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Excerpt (
        @SerializedName(value = "rendered") var rendered: String? = "",
        @SerializedName(value = "protected") var protected: Boolean? = false
): Parcelable {

    // A null flag is written as 0; otherwise 1 followed by the value as 0/1
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rendered)
        // Copying the mutable property into a local lets the null check smart-cast it. Example:
        // false is written as 1 then 0, and null as 0 alone.
        val value = protected
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (value) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Excerpt> {
        override fun createFromParcel(parcel: Parcel): Excerpt {
            return Excerpt(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Excerpt?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Excerpt> = Creator()
    }
}

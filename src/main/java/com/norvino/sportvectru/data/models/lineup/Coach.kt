/*
 * Holds a coach's name, photo and numeric id as read by Gson, and passes it between Android
 * components through a Parcel. writeToParcel and Creator.createFromParcel must stay in step: name
 * and photo as strings, then id as an int.
 */
package com.norvino.sportvectru.data.models.lineup

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Coach(
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("photo")
    val photo: String? = "",
    @SerializedName("id")
    val id: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(photo)
        out.writeInt(id)
    }

    /**
     * Reads the fields back in exactly the order they were written, so reordering either side
     * would put the photo string into name.
     */
    class Creator : Parcelable.Creator<Coach> {
        override fun createFromParcel(parcel: Parcel): Coach {
            return Coach(parcel.readString(), parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Coach?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coach> = Creator()
    }
}

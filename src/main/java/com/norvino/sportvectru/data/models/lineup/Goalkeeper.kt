package com.norvino.sportvectru.data.models.lineup

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kg.b_2

@Keep
data class Goalkeeper(
    @b_2("border")
    val border: String? = "",
    @b_2("number")
    val number: String? = "",
    @b_2("primary")
    val primary: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
       return 0
    }

    /**
     * This order must match the three readString calls in createFromParcel. All three are strings,
     * so a swap won't fail, but it will silently mix the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(border)
        out.writeString(number)
        out.writeString(primary)
    }

    class Creator : Parcelable.Creator<Goalkeeper> {
        override fun createFromParcel(parcel: Parcel): Goalkeeper {
            return Goalkeeper(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Goalkeeper?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Goalkeeper> = Creator()
    }
}

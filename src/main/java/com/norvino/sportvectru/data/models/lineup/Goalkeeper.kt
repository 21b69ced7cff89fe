/*
 * Carries a goalkeeper's border, number and primary colour strings from Gson and parcels them. All
 * three are nullable strings written with writeString, which also records null, so the Creator can
 * pass them back unchanged in the same order.
 */
package com.norvino.sportvectru.data.models.lineup

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Goalkeeper(
    @SerializedName("border")
    val border: String? = "",
    @SerializedName("number")
    val number: String? = "",
    @SerializedName("primary")
    val primary: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(border)
        out.writeString(number)
        out.writeString(primary)
    }

    class Creator : Parcelable.Creator<Goalkeeper> {
        /**
         * The positional arguments match the write order: border, number, primary.
         */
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

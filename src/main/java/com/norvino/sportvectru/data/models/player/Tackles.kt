package com.norvino.sportvectru.data.models.player

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Unlike Shots and Substitutes, the defaults here are null, so an omitted argument is written as
 * flag 0 with no value following.
 */
data class Tackles(
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("blocks")
    val blocks: Int? = null,
    @SerializedName("interceptions")
    val interceptions: Int? = null,
):Parcelable {
    // Each nullable value is stored as a presence flag followed by the value.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null count writes only one int, so an instance takes between three and six ints in the
     * parcel, depending on how many values are present.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
        if (blocks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(blocks)
        }
        if (interceptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(interceptions)
        }
    }

    companion object CREATOR : Parcelable.Creator<Tackles> {
        override fun createFromParcel(parcel: Parcel): Tackles {
            return Tackles(parcel)
        }

        override fun newArray(size: Int): Array<Tackles?> {
            return arrayOfNulls(size)
        }
    }
}

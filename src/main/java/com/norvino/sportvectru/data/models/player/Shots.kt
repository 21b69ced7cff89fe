/*
 * Carries a player's shot counts parsed from JSON via Gson keys and lets Android pass them between
 * components as a Parcelable. Each count is written after a presence flag and read back in the
 * same order through the CREATOR companion.
 */
package com.norvino.sportvectru.data.models.player

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Shots(
    @SerializedName("total")
    val total: Int? = 0,
    @SerializedName("on")
    val on: Int? = 0,
):Parcelable {
    // Each nullable value is stored as a presence flag followed by the value.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: total 5 and on null write the ints 1, 5, 0, and the constructor must read them back
     * in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
        if (on == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(on)
        }
    }

    companion object CREATOR : Parcelable.Creator<Shots> {
        override fun createFromParcel(parcel: Parcel): Shots {
            return Shots(parcel)
        }

        override fun newArray(size: Int): Array<Shots?> {
            return arrayOfNulls(size)
        }
    }
}

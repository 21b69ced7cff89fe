/*
 * Holds a player's total and won duel counts from JSON and makes them Parcelable. Each nullable
 * count is written as a presence flag plus its value.
 */
package com.norvino.sportvectru.data.models.player

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Duels(
    @SerializedName("total")
    val total: Int? = 0,
    @SerializedName("won")
    val won: Int? = 0
) : Parcelable {
    /**
     * A null count is written as 0 alone, and any other count as 1 then the count; for example
     * total=null, won=4 writes 0, 1, 4.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (total == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(total)
        }
        if (won == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(won)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Duels> {
        override fun createFromParcel(parcel: Parcel): Duels {
            // Reads total then won, each guarded by its flag; this order must match writeToParcel.
            return Duels(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Duels?> {
            return arrayOfNulls(size)
        }
    }
}

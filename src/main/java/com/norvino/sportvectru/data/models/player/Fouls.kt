/*
 * Holds a player's committed and drawn foul counts from JSON and makes them Parcelable, using the
 * same flag-then-value layout as the other player statistics.
 */
package com.norvino.sportvectru.data.models.player

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Fouls(
    @SerializedName("committed")
    val committed: Int? = 0,
    @SerializedName("drawn")
    val drawn: Int? = 0
) : Parcelable {
    /**
     * Writes committed then drawn, each as 0 when null or as 1 followed by the count; committed=2,
     * drawn=null gives 2 ints then 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (committed == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(committed)
        }
        if (drawn == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(drawn)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Fouls> {
        override fun createFromParcel(parcel: Parcel): Fouls {
            // A nonzero flag is followed by one more int, which becomes the count; a 0 flag yields
            // null.
            return Fouls(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Fouls?> {
            return arrayOfNulls(size)
        }
    }
}

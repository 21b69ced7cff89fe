/*
 * Holds a player's red, yellow-red and yellow card counts from JSON and makes them Parcelable.
 * Each nullable count is written as a presence flag, followed by its value when present.
 */
package com.norvino.sportvectru.data.models.player

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Cards(
    @SerializedName("red")
    val red: Int? = 0,
    @SerializedName("yellowred")
    val yellowred: Int? = 0,
    @SerializedName("yellow")
    val yellow: Int? = 0
) : Parcelable {
    /**
     * A null count is written as a single 0, and any other count as 1 then the value; for example
     * red=null, yellowred=2, yellow=0 writes 0, 1, 2, 1, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (red == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(red)
        }
        if (yellowred == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(yellowred)
        }

        if (yellow == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(yellow)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cards> {
        override fun createFromParcel(parcel: Parcel): Cards {
            // Each argument reads a flag and reads a value only when the flag is nonzero.
            // Arguments evaluate left to right, which matches the red, yellowred, yellow write
            // order.
            return Cards(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Cards?> {
            return arrayOfNulls(size)
        }
    }
}

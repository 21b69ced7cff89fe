/*
 * Holds a player's dribble success, past and attempt counts from JSON and makes them Parcelable.
 * Each nullable count is stored as a 0/1 presence flag followed by its value when present.
 */
package com.norvino.sportvectru.data.models.player

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Dribbles(
    @SerializedName("success")
    val success: Int? = 0,
    @SerializedName("past")
    val past: Int? = null,
    @SerializedName("attempts")
    val attempts: Int? = 0,
) : Parcelable {
    /**
     * past defaults to null while the other two counts default to 0, so an unset past is written
     * as just a 0 flag. For example, success=3, past=null, attempts=5 writes 1, 3, 0, 1, 5.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (success == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(success)
        }
        if (past == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(past)
        }
        if (attempts == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(attempts)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Dribbles> {
        override fun createFromParcel(parcel: Parcel): Dribbles {
            // Reads a flag per field and reads a value only after a nonzero flag, in the same
            // order as writeToParcel.
            return Dribbles(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Dribbles?> {
            return arrayOfNulls(size)
        }
    }
}

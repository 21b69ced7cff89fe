/*
 * Holds a player's penalty counts as parsed by Gson and carries them between Android components in
 * a Parcel. A Parcel is read back by position, so writeToParcel and Creator.createFromParcel must
 * handle the five counts in the same order: saved, scored, missed, won, commited.
 */
package com.norvino.sportvectru.data.models.player

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Penalty(
    @SerializedName("saved")
    val saved: Int? = 0,
    @SerializedName("scored")
    val scored: Int? = 0,
    @SerializedName("missed")
    val missed: Int? = 0,
    @SerializedName("won")
    val won: Int? = 0,
    @SerializedName("commited")
    val commited: Int? = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (saved == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(saved)
        }
        if (scored == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(scored)
        }
        if (missed == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(missed)
        }
        if (won == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(won)
        }
        if (commited == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(commited)
        }
    }

    class Creator : Parcelable.Creator<Penalty> {
        override fun createFromParcel(parcel: Parcel): Penalty {
            // Kotlin evaluates arguments left to right, so these five flag-then-value reads mirror
            // writeToParcel. A flag of 0 gives null and no value int is read. For example, the
            // ints 1,3,0,1,2 give saved=3, scored=null, missed=2.
            return Penalty(
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Penalty?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Penalty> = Creator()
    }
}

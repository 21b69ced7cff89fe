package com.norvino.sportvectru.data.models.player

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Substitutes(
    @SerializedName("bench")
    val bench: Int? = 0,
    @SerializedName("in")
    val inMatch: Int? = 0,
    @SerializedName("out")
    val out: Int? = 0,
):Parcelable{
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
     * Example: bench 3, inMatch null and out 1 write 1, 3, 0, 1, 1 (five ints), and the
     * constructor consumes them in the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bench == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bench)
        }
        if (inMatch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(inMatch)
        }
        if (out == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(out)
        }
    }

    companion object CREATOR : Parcelable.Creator<Substitutes> {
        override fun createFromParcel(parcel: Parcel): Substitutes {
            return Substitutes(parcel)
        }

        override fun newArray(size: Int): Array<Substitutes?> {
            return arrayOfNulls(size)
        }
    }
}

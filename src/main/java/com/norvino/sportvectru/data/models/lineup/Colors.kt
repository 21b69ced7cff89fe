/*
 * Groups a lineup's optional goalkeeper and player colour sets and parcels them by hand. Each
 * nested object is written as a presence int, 0 for null and 1 otherwise, followed by the object's
 * own fields only when it is present. createFromParcel reads the same flags in the same order.
 */
package com.norvino.sportvectru.data.models.lineup

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Colors(
    @SerializedName("goalkeeper")
    val goalkeeper: Goalkeeper? = null,
    @SerializedName("player")
    val playerLineup: PlayerColors? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The goalkeeper is written first and the player colours second, and Creator depends on this
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (goalkeeper == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            goalkeeper.writeToParcel(out, flags)
        }
        if (playerLineup == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            playerLineup.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<Colors> {
        override fun createFromParcel(parcel: Parcel): Colors {
            // Kotlin evaluates arguments left to right, so the first flag read belongs to
            // goalkeeper and the second to playerLineup.
            return Colors(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Goalkeeper.CREATOR.createFromParcel(parcel)
                }, if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<PlayerColors>().createFromParcel(parcel)
                })
        }

        override fun newArray(size: Int): Array<Colors?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Colors> = Creator()
    }
}

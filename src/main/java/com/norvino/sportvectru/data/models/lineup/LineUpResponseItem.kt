/*
 * Describes one team's lineup (substitutes, starting eleven, team, formation and coach), filled by
 * Gson and parcelled by hand. writeToParcel emits each list as a presence flag, then its size,
 * then its items. The team and the coach each get a flag followed by their fields, and the
 * formation is written as a plain string. Creator.createFromParcel reads back the same sequence,
 * so any field that is added or moved must change both methods together.
 */
package com.norvino.sportvectru.data.models.lineup

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import androidx.annotation.Keep

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

@Keep
data class LineUpResponseItem(
    @SerializedName("substitutes")
    val substitutes: List<SubstitutesItem>?,
    @SerializedName("startXI")
    val startXI: List<StartXIItem>?,
    @SerializedName("team")
    val team: Team?,
    @SerializedName("formation")
    val formation: String? = "",
    @SerializedName("coach")
    val coach: Coach?
) : Parcelable {
    /**
     * The no-argument constructor passes null for all five fields, so here formation becomes null
     * instead of the default empty string.
     */
    constructor() : this(null, null, null, null, null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For two substitutes this writes 1, then 2, then both items' fields. A null list writes
        // only 0, while an empty list writes 1 and then 0.
        if (substitutes != null) {
            out.writeInt(1)
            out.writeInt(substitutes.size)
            substitutes.forEach {
                it.writeToParcel(out, flags)
            }
        } else {
            out.writeInt(0)
        }


        if (startXI != null) {
            out.writeInt(1)
            out.writeInt(startXI.size)
            startXI.forEach {
                it.writeToParcel(out, flags)
            }
        } else {
            out.writeInt(0)
        }

        if (team == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            team.writeToParcel(out, flags)
        }

        // No presence flag is needed because writeString records null as well.
        out.writeString(formation)

        if (coach == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            coach.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<LineUpResponseItem> {
        override fun createFromParcel(parcel: Parcel): LineUpResponseItem {

            // Each list is preceded by a presence flag and then its size
            val substitutes = if (parcel.readInt() == 0) {
                null
            } else {
                val substitutesSize = parcel.readInt()
                // The list is preallocated with the size read just before, and the loop then
                // consumes exactly that many items from the parcel.
                val list = ArrayList<SubstitutesItem>(substitutesSize)
                for (index in 0 until substitutesSize) {
                    list.add(parcelableCreator<SubstitutesItem>().createFromParcel(parcel))
                }
                list
            }


            val startXI = if (parcel.readInt() == 0) {
                null
            } else {
                val startXISize = parcel.readInt()
                val list = ArrayList<StartXIItem>(startXISize)
                for (index in 0 until startXISize) {
                    list.add(parcelableCreator<StartXIItem>().createFromParcel(parcel))
                }
                list
            }
            val team = if (parcel.readInt() == 0) null else parcelableCreator<Team>().createFromParcel(parcel)
            val formation = parcel.readString()
            // Coach is read after formation to match the write order. The named arguments below
            // may appear in any order because all the reads are already done.
            val coach = if (parcel.readInt() == 0) null else Coach.CREATOR.createFromParcel(parcel)

            return LineUpResponseItem(
                substitutes = substitutes,
                startXI = startXI,
                team = team,
                coach = coach,
                formation = formation
            )
        }

        override fun newArray(size: Int): Array<LineUpResponseItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineUpResponseItem> = Creator()
    }
}

/*
 * Carries a fixture alarm across a Parcel: writeToParcel writes id, teams, date and status in one
 * order, and Creator must read them back in exactly that order.
 */
package com.norvino.sportvectru.data.models.fixturesalarm

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class FixtureAlarm(
    var id:Int,
    var homeTeam: String,
    val awayTeam: String,
    var date: Date,
    var status:Boolean
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(homeTeam)
        parcel.writeString(awayTeam)
        parcel.writeSerializable(date)
        // Status goes in as 1 or 0, and createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FixtureAlarm> {
        override fun createFromParcel(parcel: Parcel): FixtureAlarm {
            return FixtureAlarm(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FixtureAlarm?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FixtureAlarm> = Creator()
    }
}

/*
 * Fixture data is read by Gson and parcelled by hand, using the same flag scheme as the other
 * livescore models. Nested nullable objects and the nullable Ints id and timestamp are each
 * preceded by a 1/0 flag. Nullable strings are written directly. Reads in createFromParcel must
 * match the write order field for field.
 */
package com.norvino.sportvectru.data.models.livescore

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Fixture(
    @SerializedName("date") val date: String? = null,
    @SerializedName("venue") val venue: Venue? = null,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("periods") val periods: Periods? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("referee") val referee: String? = null,
    @SerializedName("timestamp") val timestamp: Int? = null,
    @SerializedName("status") val status: Status? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Fixture> {
        /**
         * The read order is date, venue flag, timezone, periods flag, id flag, referee, timestamp
         * flag, status flag, matching writeToParcel.
         */
        override fun createFromParcel(input: Parcel): Fixture =
            Fixture(
                input.readString(),
                input.readInt().takeIf { it != 0 }?.let { Venue.createFromParcel(input) },
                input.readString(),
                input.readInt().takeIf { it != 0 }?.let { parcelableCreator<Periods>().createFromParcel(input) },
                input.readInt().takeIf { it != 0 }?.let { input.readInt() },
                input.readString(),
                input.readInt().takeIf { it != 0 }?.let { input.readInt() },
                input.readInt().takeIf { it != 0 }?.let { parcelableCreator<Status>().createFromParcel(input) },
            )

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<Fixture?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        writeString(date)
        venue?.also { writeInt(1); it.writeToParcel(out, flags) } ?: writeInt(0)
        writeString(timezone)
        periods?.also { writeInt(1); it.writeToParcel(out, flags) } ?: writeInt(0)
        // A Parcel int cannot hold null, so the flag separates null from zero. A null id writes
        // only 0, an id of 0 writes 1 then 0, and 1234 writes 1 then 1234.
        id?.also { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(referee)
        // timestamp uses the same flag-then-value encoding as id.
        timestamp?.also { writeInt(1); writeInt(it) } ?: writeInt(0)
        status?.also { writeInt(1); it.writeToParcel(out, flags) } ?: writeInt(0)
    }

    override fun describeContents(): Int = 0
}

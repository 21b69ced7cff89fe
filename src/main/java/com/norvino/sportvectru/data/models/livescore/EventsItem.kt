/*
 * A fixture event is read by Gson and carried between Android components through a hand-written
 * Parcelable. Each nullable nested object is written as an int flag, 1 or 0, followed by the
 * object itself when the flag is 1. Nullable strings are written directly. createFromParcel must
 * read the fields in exactly the order writeToParcel writes them.
 */
package com.norvino.sportvectru.data.models.livescore

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class EventsItem(
    @SerializedName("time") val time: Time? = null,
    @SerializedName("team") val team: Team? = null,
    @SerializedName("player") val player: Player? = null,
    @SerializedName("assist") val assist: Player? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("detail") val detail: String? = null,
    @SerializedName("comments") val comments: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EventsItem> {
        /**
         * Each flag is read first. A 0 yields null and nothing more is read. Any other value reads
         * the nested object. For example, with time null and team present, the parcel holds 0,
         * then 1 followed by the team's data.
         */
        override fun createFromParcel(input: Parcel): EventsItem =
            EventsItem(
                input.readInt().takeIf { it != 0 }?.let { Time.createFromParcel(input) },
                input.readInt().takeIf { it != 0 }?.let { Team.createFromParcel(input) },
                input.readInt().takeIf { it != 0 }?.let { parcelableCreator<Player>().createFromParcel(input) },
                input.readInt().takeIf { it != 0 }?.let { parcelableCreator<Player>().createFromParcel(input) },
                input.readString(),
                input.readString(),
                input.readString(),
            )

        /**
         * The creator's contract requires a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<EventsItem?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        time?.also { writeInt(1); it.writeToParcel(out, flags) } ?: writeInt(0)
        team?.also { writeInt(1); it.writeToParcel(out, flags) } ?: writeInt(0)
        player?.also { writeInt(1); it.writeToParcel(out, flags) } ?: writeInt(0)
        assist?.also { writeInt(1); it.writeToParcel(out, flags) } ?: writeInt(0)
        // writeString already records null itself, so strings need no flag, and readString gives
        // null back.
        writeString(type)
        writeString(detail)
        writeString(comments)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0
}

/*
 * TeamData is a team record with a winner flag, parsed by Gson and parcelable; writeToParcel and
 * createFromParcel must handle the fields in the same order: winner, name, logo, id.
 */
package com.norvino.sportvectru.data.models.livescore

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TeamData(
    @SerializedName("winner") val winner: Boolean? = false,
    @SerializedName("name") val name: String? = "",
    @SerializedName("logo") val logo: String? = "",
    @SerializedName("id") val id: Int? = 0,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TeamData> {
        override fun createFromParcel(input: Parcel): TeamData =
            TeamData(
                input.readInt().takeIf { it != 0 }?.let { input.readInt() != 0 },
                input.readString(),
                input.readString(),
                input.readInt().takeIf { it != 0 }?.run { input.readInt() },
            )

        override fun newArray(size: Int): Array<TeamData?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        // A non-null winner writes a 1 marker and then 1 for true or 0 for false, so true gives 1,
        // 1 and false gives 1, 0; null writes just 0.
        winner?.also { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        writeString(name)
        writeString(logo)
        id?.also { writeInt(1); writeInt(it) } ?: writeInt(0)
    }

    override fun describeContents(): Int = 0
}

/*
 * Team holds a team's name, logo and id, parsed by Gson from the "name", "logo" and "id" keys, and
 * can be passed through an Android Parcel.
 */
package com.norvino.sportvectru.data.models.livescore

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Team(
    @SerializedName("name") val name: String? = "",
    @SerializedName("logo") val logo: String? = "",
    @SerializedName("id") val id: Int? = 0,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Team> {
        override fun createFromParcel(input: Parcel): Team =
            Team(input.readString(), input.readString(), input.readInt().takeIf { it != 0 }?.let { input.readInt() })

        override fun newArray(size: Int): Array<Team?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        writeString(logo)
        // A non-null id writes a 1 marker and then the id, so 7 gives 1, 7; null writes a single
        // 0.
        writeInt(id?.also { writeInt(1) } ?: 0)
    }

    override fun describeContents(): Int = 0
}

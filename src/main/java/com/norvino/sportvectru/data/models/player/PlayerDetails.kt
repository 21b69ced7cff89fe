/*
 * Holds a player's profile fields from the API's player JSON and writes them to, and rebuilds them
 * from, a Parcel. Strings go through writeString/readString, which carry null themselves. The
 * Boolean, the two Ints and the nested Birth each get a leading 0/1 presence int. Creator must
 * read in exactly the write order: injured, firstname, nationality, name, birth, weight, photo,
 * id, age, lastname, height.
 */
package com.norvino.sportvectru.data.models.player

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlayerDetails(
    @SerializedName("injured")
    val injured: Boolean? = false,
    @SerializedName("firstname")
    val firstname: String? = "",
    @SerializedName("nationality")
    val nationality: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("birth")
    val birth: Birth?,
    @SerializedName("weight")
    val weight: String? = "",
    @SerializedName("photo")
    val photo: String? = "",
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("age")
    val age: Int? = 0,
    @SerializedName("lastname")
    val lastname: String? = "",
    @SerializedName("height")
    val height: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (injured == null) out.writeInt(0) else {
            out.writeInt(1)
            // The Boolean is stored as an int after its flag, so injured=true writes 1,1 and null
            // writes a single 0. createFromParcel turns any nonzero second int back into true.
            out.writeInt(if (injured) 1 else 0)
        }
        out.writeString(firstname)
        out.writeString(nationality)
        out.writeString(name)
        if (birth == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // Birth writes its fields inline into this same Parcel, so Birth.CREATOR must consume
            // exactly what this call writes, or every later field is read from the wrong position.
            birth.writeToParcel(out, flags)
        }
        out.writeString(weight)
        out.writeString(photo)
        if (id == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(id)
        }
        if (age == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(age)
        }

        out.writeString(lastname)
        out.writeString(height)
    }

    class Creator : Parcelable.Creator<PlayerDetails> {
        override fun createFromParcel(parcel: Parcel): PlayerDetails {
            return PlayerDetails(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Birth.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlayerDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerDetails> = Creator()
    }
}

package com.norvino.sportvectru.data.models.player

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import com.norvino.sportvectru.data.models.livescore.League

data class StatisticsItem(
    @SerializedName("fouls")
    val fouls: Fouls?,
    @SerializedName("cards")
    val cards: Cards?,
    @SerializedName("dribbles")
    val dribbles: Dribbles?,
    @SerializedName("substitutes")
    val substitutes: Substitutes?,
    @SerializedName("penalty")
    val penalty: Penalty?,
    @SerializedName("league")
    val league: League?,
    @SerializedName("team")
    val team: Team?,
    @SerializedName("duels")
    val duels: Duels?,
    @SerializedName("passes")
    val passes: Passes?,
    @SerializedName("games")
    val games: Games?,
    @SerializedName("tackles")
    val tackles: Tackles,
    @SerializedName("shots")
    val shots: Shots,
    @SerializedName("goals")
    val goals: Goals
):Parcelable {
    // Nullable members are preceded by a presence flag; the last three are always present.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Fouls.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Cards.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Dribbles.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Substitutes.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Penalty.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<League>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Team>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Duels.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Passes>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Games>().createFromParcel(parcel),
        Tackles.CREATOR.createFromParcel(parcel),
        Shots.CREATOR.createFromParcel(parcel),
        parcelableCreator<Goals>().createFromParcel(parcel)
    ) {
    }

    /**
     * Returns 0, declaring no special objects such as file descriptors among the written data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nested writer appends its own fields straight into the same parcel, so reading back
     * only works if each child's reader consumes exactly what its writer produced. Inserting,
     * removing or reordering a member needs the same change in the constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: with fouls null and cards present, this writes 0, then 1 followed by the Cards
        // fields. The reader sees flag 0 and skips Fouls, then sees 1 and hands the parcel to
        // Cards.CREATOR.
        if (fouls == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fouls.writeToParcel(parcel, flags)
        }
        if (cards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cards.writeToParcel(parcel, flags)
        }
        if (dribbles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dribbles.writeToParcel(parcel, flags)
        }
        if (substitutes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            substitutes.writeToParcel(parcel, flags)
        }
        if (penalty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            penalty.writeToParcel(parcel, flags)
        }
        // League, Team, Passes, Games and Goals are read back through parcelableCreator rather
        // than a CREATOR field, but are written with their own writeToParcel like the rest.
        if (league == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            league.writeToParcel(parcel, flags)
        }
        if (team == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            team.writeToParcel(parcel, flags)
        }
        if (duels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            duels.writeToParcel(parcel, flags)
        }
        if (passes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            passes.writeToParcel(parcel, flags)
        }
        if (games == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            games.writeToParcel(parcel, flags)
        }
        // No flag precedes these three, so the reader calls their creators unconditionally and
        // they must be non-null when written.
        tackles.writeToParcel(parcel, flags)
        shots.writeToParcel(parcel, flags)
        goals.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<StatisticsItem> {
        override fun createFromParcel(parcel: Parcel): StatisticsItem {
            return StatisticsItem(parcel)
        }

        override fun newArray(size: Int): Array<StatisticsItem?> {
            return arrayOfNulls(size)
        }
    }
}

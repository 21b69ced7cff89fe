/*
 * Holds one fixture record that Gson fills from the JSON keys named in @SerializedName, and copies
 * it to and from an Android Parcel by hand. writeToParcel writes the nine fields in a fixed order,
 * and CREATOR.createFromParcel reads them back in that same order. Nested objects are written and
 * read by their own types' parcel code. Lists are written as a count followed by that many items.
 * Any change to the field order on one side must be made on the other, or every later field is
 * read from the wrong position.
 */
package com.norvino.sportvectru.data.models.livescore

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import androidx.annotation.Keep
import com.norvino.sportvectru.data.models.lineup.LineUpResponseItem
import com.norvino.sportvectru.data.models.statistics.StatisticsResponseItem
import com.google.gson.annotations.SerializedName

@Keep
data class FixtureResponseItem(

    @SerializedName("fixture")
    var fixture: Fixture? = null,

    @SerializedName("score")
    var score: Score? = null,

    @SerializedName("teams")
    var teams: Teams? = null,

    @SerializedName("league")
    var league: League? = null,

    @SerializedName("events")
    var events: List<EventsItem>? = null,

    @SerializedName("statistics")
    var statistics: List<StatisticsResponseItem>? = null,

    @SerializedName("goals")
    var goals: Goals? = null,

    @SerializedName("lineups")
    var lineup: List<LineUpResponseItem>? = null,

    @SerializedName("id")
    var id: Int? = null
) : Parcelable {

    // Each nullable value is preceded by a 0/1 presence flag; lists also carry their size.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each property is copied to a local first because a mutable var property cannot be
        // smart-cast to non-null after the null check.
        val fixture = this.fixture
        if (fixture == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object appends its own layout directly after the flag, so the reader must
            // call the matching creator at this exact point.
            fixture.writeToParcel(parcel, flags)
        }
        val score = this.score
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            score.writeToParcel(parcel, flags)
        }
        val teams = this.teams
        if (teams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            teams.writeToParcel(parcel, flags)
        }
        val league = this.league
        if (league == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            league.writeToParcel(parcel, flags)
        }
        val events = this.events
        if (events == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For two events the output is 1, 2, then two items. An empty list writes 1 and 0 and
            // comes back as an empty list, not as null.
            parcel.writeInt(events.size)
            for (item in events) {
                item.writeToParcel(parcel, flags)
            }
        }
        val statistics = this.statistics
        if (statistics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statistics.size)
            for (item in statistics) {
                item.writeToParcel(parcel, flags)
            }
        }
        val goals = this.goals
        if (goals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goals.writeToParcel(parcel, flags)
        }
        val lineup = this.lineup
        if (lineup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lineup.size)
            for (item in lineup) {
                item.writeToParcel(parcel, flags)
            }
        }
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An id of 42 is written as 1 then 42, and a null id as a single 0; it is the last
            // value written.
            parcel.writeInt(id)
        }
    }

    /**
     * Returns 0, so no special content flags are reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator through the static CREATOR field, so the companion must keep
     * this name.
     */
    companion object CREATOR : Parcelable.Creator<FixtureResponseItem> {
        override fun createFromParcel(parcel: Parcel): FixtureResponseItem {
            val fixture = if (parcel.readInt() == 0) null else Fixture.CREATOR.createFromParcel(parcel)
            // Score and League get their creator through parcelize's parcelableCreator lookup,
            // while the other types use their CREATOR member directly. Either way, each must
            // consume exactly the data that type's writeToParcel produced.
            val score = if (parcel.readInt() == 0) null else parcelableCreator<Score>().createFromParcel(parcel)
            val teams = if (parcel.readInt() == 0) null else Teams.CREATOR.createFromParcel(parcel)
            val league = if (parcel.readInt() == 0) null else parcelableCreator<League>().createFromParcel(parcel)
            val events = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is presized to the count just read, and the loop consumes exactly that
                // many items before the statistics flag is read.
                val list = ArrayList<EventsItem>(size)
                for (i in 0 until size) {
                    list.add(EventsItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val statistics = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<StatisticsResponseItem>(size)
                for (i in 0 until size) {
                    list.add(StatisticsResponseItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val goals = if (parcel.readInt() == 0) null else Goals.CREATOR.createFromParcel(parcel)
            val lineup = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<LineUpResponseItem>(size)
                for (i in 0 until size) {
                    list.add(LineUpResponseItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // The presence flag is read first and the value second, matching the write order, so
            // null comes back only when the flag was 0.
            val id = if (parcel.readInt() != 0) parcel.readInt() else null
            return FixtureResponseItem(fixture, score, teams, league, events, statistics, goals, lineup, id)
        }

        /**
         * Returns an array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<FixtureResponseItem?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Stores live-score fixtures and viewed-player records in two Room tables by flattening each
 * nested model into one row of nullable columns, then rebuilding the nested objects when reading.
 * Two insertion adapters bind every field of a FixtureResponseItem or PlayerResponseItem by
 * position, and the events and statistics lists are stored as JSON text through a converter that
 * is fetched lazily from the database and then cached. The read methods reverse the mapping: a
 * group of columns that are all NULL comes back as a null nested object rather than an empty one.
 * Writes run inside a transaction on Room's coroutine path and reads run without one. Clearing
 * deletes the livescore rows only, so player rows are kept. The bind indices in each adapter must
 * follow the column list in its INSERT text, and the column names looked up on read must match the
 * same tables.
 */
package app.db.sports

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.reflect.TypeToken
import com.norvino.sportvectru.data.models.livescore.EventsItem
import com.norvino.sportvectru.data.models.livescore.Fixture
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.livescore.Goals
import com.norvino.sportvectru.data.models.livescore.League
import com.norvino.sportvectru.data.models.livescore.Periods
import com.norvino.sportvectru.data.models.livescore.Score
import com.norvino.sportvectru.data.models.livescore.Status
import com.norvino.sportvectru.data.models.livescore.TeamData
import com.norvino.sportvectru.data.models.livescore.TeamScore
import com.norvino.sportvectru.data.models.livescore.Teams
import com.norvino.sportvectru.data.models.livescore.Venue
import com.norvino.sportvectru.data.models.player.Birth
import com.norvino.sportvectru.data.models.player.PlayerDetails
import com.norvino.sportvectru.data.models.player.PlayerResponseItem
import com.norvino.sportvectru.data.models.player.StatisticsItem
import java.util.concurrent.Callable

/**
 * Implements FootballRepository on the RoomDatabase passed in. Every adapter and statement field
 * below is built against that database, so all reads and writes of one instance go to it, and they
 * share one cached converter.
 */
class SportsDaoImpl(
    private val database: RoomDatabase
) : FootballRepository {
    /**
     * Cached converter object. It is null until the first getConverters call and is assigned only
     * inside that method, so once set it is never replaced.
     */
    private var converters: RemoteDataSourceHolder? = null

    // Lazily fetches the type converter registered with the database
    private fun getConverters(): RemoteDataSourceHolder =
        synchronized(this) {
            // Both adapters and both read callables call this, and they can run on different
            // threads. The null check and the assignment are therefore under one lock on this
            // instance, so concurrent first calls end up using a single cached object instead of
            // racing to set the field.
            converters ?: (database.getTypeConverter(RemoteDataSourceHolder::class.java) as RemoteDataSourceHolder).also { converters = it }
        }

    /**
     * Maps one FixtureResponseItem onto one livescore row. The nested fixture, venue, periods,
     * status, score, teams, league and goals objects are spread across prefixed columns. The list
     * overload that saveFixtures calls runs bind and then an insert for each element, reusing the
     * same compiled statement.
     */
    private val fixtureInsertion = object : EntityInsertionAdapter<FixtureResponseItem>(database) {
        // INSERT OR REPLACE makes SQLite delete an existing row that would violate a uniqueness or
        // primary-key constraint before inserting the new one, so re-saving an item whose key
        // already exists overwrites it instead of failing. The forty placeholders are filled
        // strictly by position, so the bind method below must keep this exact column order.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `livescore` (`events`,`id`,`fixturedate`,`fixturetimezone`,`fixtureid`,`fixturereferee`,`fixturetimestamp`,`fixturevenuecity`,`fixturevenuename`,`fixturevenueid`,`fixtureperiodsfirst`,`fixtureperiodssecond`,`fixturestatuselapsed`,`fixturestatusmatchStatusShort`,`fixturestatusmatchStatus`,`scoreaway`,`scorehome`,`scorepenaltyscoreaway`,`scorepenaltyscorehome`,`scorefulltimescoreaway`,`scorefulltimescorehome`,`scoreextratimescoreaway`,`scoreextratimescorehome`,`teamawayteamwinner`,`teamawayteamname`,`teamawayteamlogo`,`teamawayteamid`,`teamhometeamwinner`,`teamhometeamname`,`teamhometeamlogo`,`teamhometeamid`,`leaguecountry`,`leagueflag`,`leagueround`,`leaguename`,`leaguelogo`,`leagueseason`,`leagueid`,`goalsaway`,`goalshome`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Every path through this method binds all forty indices exactly once. The statement is
        // reused for each element of a list insert, and SQLite keeps a parameter's earlier value
        // until it is rebound, so an index left unbound would carry the previous item's value into
        // this row.
        override fun bind(statement: SupportSQLiteStatement, entity: FixtureResponseItem) {
            // Index 1 gets the events list serialized with an explicit ArrayList<EventsItem> Type.
            // The anonymous TypeToken subclass keeps the element type, which would otherwise be
            // erased at runtime. If the converter yields null, the text [] is bound instead, so
            // this column is never written as SQL NULL here.
            statement.bindString(1, getConverters().remoteDataSource.toJson(entity.events, object : TypeToken<ArrayList<EventsItem>>() {}.type) ?: "[]")
            if (entity.id == null) {
                statement.bindNull(2)
            } else {
                // Index 2 is the item's own id, widened from Int to Long because bindLong takes a
                // Long; for example 42 becomes 42L with no change in value. A null id binds SQL
                // NULL.
                statement.bindLong(2, entity.id!!.toLong())
            }
            // When fixture is present, its scalar fields fill indices 3 to 7 and its venue,
            // periods and status sub-objects fill 8 to 15. When it is absent, the run block at the
            // end of this chain nulls the same thirteen indices.
            entity.fixture?.let { fixture ->
                if (fixture.date == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, fixture.date)
                }
                if (fixture.timezone == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, fixture.timezone)
                }
                if (fixture.id == null) {
                    statement.bindNull(5)
                } else {
                    // The fixture's own id goes to a separate fixtureid column, distinct from the
                    // row id at index 2, so the two values are stored independently.
                    statement.bindLong(5, fixture.id.toLong())
                }
                if (fixture.referee == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, fixture.referee)
                }
                if (fixture.timestamp == null) {
                    statement.bindNull(7)
                } else {
                    // The timestamp is an Int in the model and is widened to Long to bind.
                    // fetchFixtures reads it back with getInt, so any value that came from an Int
                    // fits again.
                    statement.bindLong(7, fixture.timestamp.toLong())
                }
                // Venue fills indices 8 to 10 as city, name, id. A null venue must still bind all
                // three, because the statement may still hold the previous fixture's venue values.
                fixture.venue?.let { venue ->
                    if (venue.city == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindString(8, venue.city)
                    }
                    if (venue.name == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindString(9, venue.name)
                    }
                    if (venue.id == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindLong(10, venue.id.toLong())
                    }
                } ?: run {
                    statement.bindNull(8)
                    statement.bindNull(9)
                    statement.bindNull(10)
                }
                // Periods fill indices 11 and 12 as first then second, both as integers. A missing
                // periods object nulls both indices.
                fixture.periods?.let { periods ->
                    if (periods.first == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindLong(11, periods.first.toLong())
                    }
                    if (periods.second == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindLong(12, periods.second.toLong())
                    }
                } ?: run {
                    statement.bindNull(11)
                    statement.bindNull(12)
                }
                // Status fills indices 13 to 15 in the order elapsed, matchStatusShort,
                // matchStatus. All three are bound as text, and elapsed is text too because it is
                // a String in the model.
                fixture.status?.let { status ->
                    if (status.elapsed == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindString(13, status.elapsed)
                    }
                    if (status.matchStatusShort == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindString(14, status.matchStatusShort)
                    }
                    if (status.matchStatus == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindString(15, status.matchStatus)
                    }
                } ?: run {
                    statement.bindNull(13)
                    statement.bindNull(14)
                    statement.bindNull(15)
                }
            } ?: run {
                // These thirteen indices are exactly the ones the fixture branch binds. A
                // fixture-less item therefore leaves every fixture, venue, periods and status
                // column NULL, and fetchFixtures will return fixture as null for that row.
                statement.bindNull(3)
                statement.bindNull(4)
                statement.bindNull(5)
                statement.bindNull(6)
                statement.bindNull(7)
                statement.bindNull(8)
                statement.bindNull(9)
                statement.bindNull(10)
                statement.bindNull(11)
                statement.bindNull(12)
                statement.bindNull(13)
                statement.bindNull(14)
                statement.bindNull(15)
            }
            // The four TeamScore parts map onto indices 16 to 23 in the order halftime, penalty,
            // fulltime, extratime, each written as away then home. The halftime pair lands in the
            // columns named scoreaway and scorehome, and fetchFixtures reads those columns back
            // into the halftime slot. The names and the slots have to be changed together on both
            // sides.
            entity.score?.let { score ->
                score.halftime?.let { halftime ->
                    if (halftime.away == null) {
                        statement.bindNull(16)
                    } else {
                        // Score values are Strings in the model and are stored as text, not
                        // numbers, so no numeric conversion happens on either side.
                        statement.bindString(16, halftime.away)
                    }
                    if (halftime.home == null) {
                        statement.bindNull(17)
                    } else {
                        statement.bindString(17, halftime.home)
                    }
                } ?: run {
                    statement.bindNull(16)
                    statement.bindNull(17)
                }
                // The penalty pair goes to scorepenaltyscoreaway and scorepenaltyscorehome at
                // indices 18 and 19. A null penalty still clears both indices for the reason given
                // on the bind method.
                score.penalty?.let { penalty ->
                    if (penalty.away == null) {
                        statement.bindNull(18)
                    } else {
                        statement.bindString(18, penalty.away)
                    }
                    if (penalty.home == null) {
                        statement.bindNull(19)
                    } else {
                        statement.bindString(19, penalty.home)
                    }
                } ?: run {
                    statement.bindNull(18)
                    statement.bindNull(19)
                }
                score.fulltime?.let { fulltime ->
                    if (fulltime.away == null) {
                        statement.bindNull(20)
                    } else {
                        statement.bindString(20, fulltime.away)
                    }
                    if (fulltime.home == null) {
                        statement.bindNull(21)
                    } else {
                        statement.bindString(21, fulltime.home)
                    }
                } ?: run {
                    statement.bindNull(20)
                    statement.bindNull(21)
                }
                // The extratime pair fills the last score indices, 22 and 23. A null extratime
                // binds NULL to both.
                score.extratime?.let { extratime ->
                    if (extratime.away == null) {
                        statement.bindNull(22)
                    } else {
                        statement.bindString(22, extratime.away)
                    }
                    if (extratime.home == null) {
                        statement.bindNull(23)
                    } else {
                        statement.bindString(23, extratime.home)
                    }
                } ?: run {
                    statement.bindNull(22)
                    statement.bindNull(23)
                }
            } ?: run {
                // A null score nulls all eight score indices, 16 through 23. On read, that
                // all-NULL group yields a null Score rather than a Score holding four null parts.
                statement.bindNull(16)
                statement.bindNull(17)
                statement.bindNull(18)
                statement.bindNull(19)
                statement.bindNull(20)
                statement.bindNull(21)
                statement.bindNull(22)
                statement.bindNull(23)
            }
            // The away team fills indices 24 to 27 and the home team fills 28 to 31, each as
            // winner, name, logo, id. The two sides are bound independently, so one side can be
            // stored while the other is all NULL.
            entity.teams?.let { teams ->
                teams.away?.let { away ->
                    val tmp: Int? = if (away.winner == null) null else if (away.winner) 1 else 0
                    // SQLite has no boolean type, so tmp holds the nullable winner flag as 1 for
                    // true, 0 for false and null for unknown. For example winner = false binds 0,
                    // and on read only a nonzero value becomes true, so 0 comes back as false.
                    if (tmp == null) {
                        statement.bindNull(24)
                    } else {
                        statement.bindLong(24, tmp.toLong())
                    }
                    if (away.name == null) {
                        statement.bindNull(25)
                    } else {
                        statement.bindString(25, away.name)
                    }
                    if (away.logo == null) {
                        statement.bindNull(26)
                    } else {
                        statement.bindString(26, away.logo)
                    }
                    if (away.id == null) {
                        statement.bindNull(27)
                    } else {
                        statement.bindLong(27, away.id.toLong())
                    }
                } ?: run {
                    statement.bindNull(24)
                    statement.bindNull(25)
                    statement.bindNull(26)
                    statement.bindNull(27)
                }
                teams.home?.let { home ->
                    val tmp: Int? = if (home.winner == null) null else if (home.winner) 1 else 0
                    if (tmp == null) {
                        statement.bindNull(28)
                    } else {
                        statement.bindLong(28, tmp.toLong())
                    }
                    if (home.name == null) {
                        statement.bindNull(29)
                    } else {
                        statement.bindString(29, home.name)
                    }
                    if (home.logo == null) {
                        statement.bindNull(30)
                    } else {
                        statement.bindString(30, home.logo)
                    }
                    if (home.id == null) {
                        statement.bindNull(31)
                    } else {
                        statement.bindLong(31, home.id.toLong())
                    }
                } ?: run {
                    statement.bindNull(28)
                    statement.bindNull(29)
                    statement.bindNull(30)
                    statement.bindNull(31)
                }
            } ?: run {
                // A null teams object nulls both team groups, all eight indices, so on read the
                // whole Teams value comes back null.
                statement.bindNull(24)
                statement.bindNull(25)
                statement.bindNull(26)
                statement.bindNull(27)
                statement.bindNull(28)
                statement.bindNull(29)
                statement.bindNull(30)
                statement.bindNull(31)
            }
            // League fills indices 32 to 38 as country, flag, round, name, logo, season and id.
            // Season is bound as text and id as an integer.
            entity.league?.let { league ->
                if (league.country == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindString(32, league.country)
                }
                if (league.flag == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindString(33, league.flag)
                }
                if (league.round == null) {
                    statement.bindNull(34)
                } else {
                    statement.bindString(34, league.round)
                }
                if (league.name == null) {
                    statement.bindNull(35)
                } else {
                    statement.bindString(35, league.name)
                }
                if (league.logo == null) {
                    statement.bindNull(36)
                } else {
                    statement.bindString(36, league.logo)
                }
                if (league.season == null) {
                    statement.bindNull(37)
                } else {
                    statement.bindString(37, league.season)
                }
                if (league.id == null) {
                    statement.bindNull(38)
                } else {
                    statement.bindLong(38, league.id.toLong())
                }
            } ?: run {
                statement.bindNull(32)
                statement.bindNull(33)
                statement.bindNull(34)
                statement.bindNull(35)
                statement.bindNull(36)
                statement.bindNull(37)
                statement.bindNull(38)
            }
            // Goals fill the last two indices, 39 for away and 40 for home, both as text. That
            // completes the forty placeholders of the INSERT.
            entity.goals?.let { goals ->
                if (goals.away == null) {
                    statement.bindNull(39)
                } else {
                    statement.bindString(39, goals.away)
                }
                if (goals.home == null) {
                    statement.bindNull(40)
                } else {
                    statement.bindString(40, goals.home)
                }
            } ?: run {
                statement.bindNull(39)
                statement.bindNull(40)
            }
        }
    }

    /**
     * Maps one PlayerResponseItem onto one player_view_history row. The statistics list becomes
     * JSON text, and PlayerDetails, including its nested Birth, is spread over prefixed columns.
     * The same reuse rule applies here: every index is bound on every path.
     */
    private val playerInsertion = object : EntityInsertionAdapter<PlayerResponseItem>(database) {
        // There are fifteen columns and fifteen placeholders, filled by position. With INSERT OR
        // REPLACE, saving a player whose key already exists overwrites the stored row instead of
        // adding a second one or throwing.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `player_view_history` (`statistics`,`primarkey`,`playerdetailsinjured`,`playerdetailsfirstname`,`playerdetailsnationality`,`playerdetailsname`,`playerdetailsweight`,`playerdetailsphoto`,`playerdetailsid`,`playerdetailsage`,`playerdetailslastname`,`playerdetailsheight`,`playerdetailsbirthdate`,`playerdetailsbirthcountry`,`playerdetailsbirthplace`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: PlayerResponseItem) {
            // Index 1 gets statistics serialized with an explicit ArrayList<StatisticsItem> Type.
            // The text [] is bound when the converter returns null, so the column is not written
            // as NULL from here.
            statement.bindString(1, getConverters().remoteDataSource.toJson(entity.statistics, object : TypeToken<ArrayList<StatisticsItem>>() {}.type) ?: "[]")
            if (entity.primarkey == null) {
                statement.bindNull(2)
            } else {
                // Index 2 holds primarkey, widened to Long. A null value binds SQL NULL.
                statement.bindLong(2, entity.primarkey!!.toLong())
            }
            // When playerDetails is present, its fields fill indices 3 to 12 and its birth fills
            // 13 to 15. When it is null, the run block below nulls all thirteen.
            entity.playerDetails?.let { details ->
                val tmp: Int? = if (details.injured == null) null else if (details.injured) 1 else 0
                // tmp encodes the nullable injured flag as 1, 0 or null, the same scheme as the
                // team winner flags. fetchPlayers maps any nonzero value back to true.
                if (tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, tmp.toLong())
                }
                if (details.firstname == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, details.firstname)
                }
                if (details.nationality == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, details.nationality)
                }
                if (details.name == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, details.name)
                }
                if (details.weight == null) {
                    statement.bindNull(7)
                } else {
                    // Weight and height are Strings in the model and are stored as text, so any
                    // units inside them survive unchanged.
                    statement.bindString(7, details.weight)
                }
                if (details.photo == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, details.photo)
                }
                if (details.id == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, details.id.toLong())
                }
                if (details.age == null) {
                    statement.bindNull(10)
                } else {
                    // Age is widened from Int to Long to bind. It is read back with getInt, so the
                    // stored value always fits an Int again.
                    statement.bindLong(10, details.age.toLong())
                }
                if (details.lastname == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, details.lastname)
                }
                if (details.height == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, details.height)
                }
                // Birth fills indices 13 to 15 as date, country, place. A null birth still binds
                // NULL to all three so nothing carries over from the previous row.
                details.birth?.let { birth ->
                    if (birth.date == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindString(13, birth.date)
                    }
                    if (birth.country == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindString(14, birth.country)
                    }
                    if (birth.place == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindString(15, birth.place)
                    }
                } ?: run {
                    statement.bindNull(13)
                    statement.bindNull(14)
                    statement.bindNull(15)
                }
            } ?: run {
                // These thirteen indices match the detail branch exactly. A player without details
                // is stored with only statistics and primarkey set, and reads back with
                // playerDetails null.
                statement.bindNull(3)
                statement.bindNull(4)
                statement.bindNull(5)
                statement.bindNull(6)
                statement.bindNull(7)
                statement.bindNull(8)
                statement.bindNull(9)
                statement.bindNull(10)
                statement.bindNull(11)
                statement.bindNull(12)
                statement.bindNull(13)
                statement.bindNull(14)
                statement.bindNull(15)
            }
        }
    }

    /**
     * A compiled DELETE with no WHERE clause, so each run removes every livescore row.
     * SharedSQLiteStatement hands out one reusable compiled statement; callers must release it
     * after use, which clearFixtures does.
     */
    private val clearStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM livescore"
    }

    /**
     * Loads every livescore row and rebuilds a FixtureResponseItem from each row. Each nested
     * object is non-null only if at least one of its columns holds a value. An empty table yields
     * an empty list.
     */
    override suspend fun fetchFixtures(): List<FixtureResponseItem> {
        val _sql: String = "SELECT * FROM livescore "
        // The query has zero bind arguments. The pooled RoomSQLiteQuery obtained here is returned
        // to its pool in the finally block inside the callable, after the cursor is closed.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // Passing false means Room runs the callable without wrapping it in a transaction, off the
        // calling coroutine's thread. The cancellation signal created above is handed to this
        // call.
        return CoroutinesRoom.execute(database,
                false, _cancellationSignal, Callable<List<FixtureResponseItem>> {
            // The maybeCopy flag is false, so the cursor is used directly while iterating and must
            // be closed. The finally block below does that on every exit path.
            val _cursor: Cursor = query(database, _statement, false, null)
            try {
                // Column positions are looked up once by name before the loop, not per row.
                // getColumnIndexOrThrow throws if a name is absent, so a renamed column fails here
                // before any row is read.
                val _cursorIndexOfEvents: Int = getColumnIndexOrThrow(_cursor, "events")
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfFixtureDate: Int = getColumnIndexOrThrow(_cursor, "fixturedate")
                val _cursorIndexOfFixtureTimezone: Int = getColumnIndexOrThrow(_cursor,
                        "fixturetimezone")
                val _cursorIndexOfFixtureId: Int = getColumnIndexOrThrow(_cursor, "fixtureid")
                val _cursorIndexOfFixtureReferee: Int = getColumnIndexOrThrow(_cursor,
                        "fixturereferee")
                val _cursorIndexOfFixtureTimestamp: Int = getColumnIndexOrThrow(_cursor,
                        "fixturetimestamp")
                val _cursorIndexOfFixtureVenueCity: Int = getColumnIndexOrThrow(_cursor,
                        "fixturevenuecity")
                val _cursorIndexOfFixtureVenueName: Int = getColumnIndexOrThrow(_cursor,
                        "fixturevenuename")
                val _cursorIndexOfFixtureVenueId: Int = getColumnIndexOrThrow(_cursor,
                        "fixturevenueid")
                val _cursorIndexOfFixturePeriodsFirst: Int = getColumnIndexOrThrow(_cursor,
                        "fixtureperiodsfirst")
                val _cursorIndexOfFixturePeriodsSecond: Int = getColumnIndexOrThrow(_cursor,
                        "fixtureperiodssecond")
                val _cursorIndexOfFixtureStatusElapsed: Int = getColumnIndexOrThrow(_cursor,
                        "fixturestatuselapsed")
                val _cursorIndexOfFixtureStatusMatchStatusShort: Int =
                        getColumnIndexOrThrow(_cursor, "fixturestatusmatchStatusShort")
                val _cursorIndexOfFixtureStatusMatchStatus: Int = getColumnIndexOrThrow(_cursor,
                        "fixturestatusmatchStatus")
                // Despite their names, scoreaway and scorehome hold the halftime pair, matching
                // the write side.
                val _cursorIndexOfScoreAway: Int = getColumnIndexOrThrow(_cursor, "scoreaway")
                val _cursorIndexOfScoreHome: Int = getColumnIndexOrThrow(_cursor, "scorehome")
                val _cursorIndexOfScorePenaltyScoreAway: Int = getColumnIndexOrThrow(_cursor,
                        "scorepenaltyscoreaway")
                val _cursorIndexOfScorePenaltyScoreHome: Int = getColumnIndexOrThrow(_cursor,
                        "scorepenaltyscorehome")
                val _cursorIndexOfScoreFulltimeScoreAway: Int = getColumnIndexOrThrow(_cursor,
                        "scorefulltimescoreaway")
                val _cursorIndexOfScoreFulltimeScoreHome: Int = getColumnIndexOrThrow(_cursor,
                        "scorefulltimescorehome")
                val _cursorIndexOfScoreExtratimeScoreAway: Int = getColumnIndexOrThrow(_cursor,
                        "scoreextratimescoreaway")
                val _cursorIndexOfScoreExtratimeScoreHome: Int = getColumnIndexOrThrow(_cursor,
                        "scoreextratimescorehome")
                val _cursorIndexOfTeamAwayTeamWinner: Int = getColumnIndexOrThrow(_cursor,
                        "teamawayteamwinner")
                val _cursorIndexOfTeamAwayTeamName: Int = getColumnIndexOrThrow(_cursor,
                        "teamawayteamname")
                val _cursorIndexOfTeamAwayTeamLogo: Int = getColumnIndexOrThrow(_cursor,
                        "teamawayteamlogo")
                val _cursorIndexOfTeamAwayTeamId: Int = getColumnIndexOrThrow(_cursor, "teamawayteamid")
                val _cursorIndexOfTeamHomeTeamWinner: Int = getColumnIndexOrThrow(_cursor,
                        "teamhometeamwinner")
                val _cursorIndexOfTeamHomeTeamName: Int = getColumnIndexOrThrow(_cursor,
                        "teamhometeamname")
                val _cursorIndexOfTeamHomeTeamLogo: Int = getColumnIndexOrThrow(_cursor,
                        "teamhometeamlogo")
                val _cursorIndexOfTeamHomeTeamId: Int = getColumnIndexOrThrow(_cursor, "teamhometeamid")
                val _cursorIndexOfLeagueCountry: Int = getColumnIndexOrThrow(_cursor, "leaguecountry")
                val _cursorIndexOfLeagueFlag: Int = getColumnIndexOrThrow(_cursor, "leagueflag")
                val _cursorIndexOfLeagueRound: Int = getColumnIndexOrThrow(_cursor, "leagueround")
                val _cursorIndexOfLeagueName: Int = getColumnIndexOrThrow(_cursor, "leaguename")
                val _cursorIndexOfLeagueLogo: Int = getColumnIndexOrThrow(_cursor, "leaguelogo")
                val _cursorIndexOfLeagueSeason: Int = getColumnIndexOrThrow(_cursor, "leagueseason")
                val _cursorIndexOfLeagueId: Int = getColumnIndexOrThrow(_cursor, "leagueid")
                val _cursorIndexOfGoalsAway: Int = getColumnIndexOrThrow(_cursor, "goalsaway")
                val _cursorIndexOfGoalsHome: Int = getColumnIndexOrThrow(_cursor, "goalshome")
                // The list is pre-sized to the cursor's row count, so adding one item per row
                // never forces it to grow.
                val _result: MutableList<FixtureResponseItem> = ArrayList<FixtureResponseItem>(_cursor.count)
                // Each pass builds one item from the current row. When moveToNext returns false on
                // an empty cursor, the loop never runs and the empty list is returned.
                while (_cursor.moveToNext()) {
                    val _item: FixtureResponseItem
                    val _tmpEvents: List<EventsItem>
                    val _tmpEventsJson: String?
                    val _tmpId: Int?
                    if (_cursor.isNull(_cursorIndexOfEvents)) {
                        _tmpEventsJson = null
                    } else  {
                        _tmpEventsJson = _cursor.getString(_cursorIndexOfEvents)
                    }
                    // The stored JSON is converted back to ArrayList<EventsItem> using the same
                    // explicit Type as on write. A null result from the converter becomes an empty
                    // list on the next line, so events on the item is never null.
                    val _tmpEventsConverted: ArrayList<EventsItem>? = getConverters().remoteDataSource.fromJson(_tmpEventsJson, object : TypeToken<ArrayList<EventsItem>>() {}.type)
                    _tmpEvents = _tmpEventsConverted ?: listOf<EventsItem>()
                    val _tmpIdValue: Int?
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpIdValue = null
                    } else  {
                        // getInt is used because the model id is an Int. It was widened to Long on
                        // write, so a stored value such as 42 reads back as 42.
                        _tmpIdValue = _cursor.getInt(_cursorIndexOfId)
                    }
                    _tmpId = _tmpIdValue
                    // These vals are declared without values and assigned exactly once on each
                    // branch below. Kotlin's definite-assignment rules therefore force every path
                    // to set each one before it is used.
                    val _tmpFixture: Fixture?
                    val _tmpFixtureVenue: Venue?
                    val _tmpFixtureVenueCity: String?
                    val _tmpFixtureVenueName: String?
                    val _tmpFixtureVenueId: Int?
                    val _tmpFixturePeriods: Periods?
                    val _tmpFixtureStatus: Status?
                    val _tmpFixtureStatusElapsed: String?
                    val _tmpFixtureStatusMatchStatusShort: String?
                    val _tmpFixtureStatusMatchStatus: String?
                    val _tmpScore: Score?
                    val _tmpScoreHalftimeAway: String?
                    val _tmpScoreHalftimeHome: String?
                    val _tmpScorePenaltyAway: String?
                    val _tmpScorePenaltyHome: String?
                    val _tmpScoreFulltimeAway: String?
                    val _tmpScoreFulltimeHome: String?
                    val _tmpScoreExtratimeAway: String?
                    val _tmpScoreExtratimeHome: String?
                    val _tmpTeams: Teams?
                    val _tmpTeamAway: TeamData?
                    val _tmpTeamAwayWinner: Boolean?
                    val _tmpTeamAwayTeamName: String?
                    val _tmpTeamAwayTeamLogo: String?
                    val _tmpTeamAwayTeamId: Int?
                    val _tmpTeamHome: TeamData?
                    val _tmpTeamHomeWinner: Boolean?
                    val _tmpTeamHomeTeamName: String?
                    val _tmpTeamHomeTeamLogo: String?
                    val _tmpTeamHomeTeamId: Int?
                    val _tmpLeague: League?
                    val _tmpLeagueCountry: String?
                    val _tmpLeagueFlag: String?
                    val _tmpLeagueRound: String?
                    val _tmpLeagueName: String?
                    val _tmpLeagueLogo: String?
                    val _tmpLeagueSeason: String?
                    val _tmpLeagueId: Int?
                    val _tmpGoals: Goals?
                    val _tmpGoalsAway: String?
                    val _tmpGoalsHome: String?
                    val _tmpFixtureDate: String?
                    if (!(_cursor.isNull(_cursorIndexOfFixtureDate) &&
                                    _cursor.isNull(_cursorIndexOfFixtureTimezone) &&
                                    _cursor.isNull(_cursorIndexOfFixtureId) &&
                                    _cursor.isNull(_cursorIndexOfFixtureReferee) &&
                                    _cursor.isNull(_cursorIndexOfFixtureTimestamp) &&
                                    _cursor.isNull(_cursorIndexOfFixtureVenueCity) &&
                                    _cursor.isNull(_cursorIndexOfFixtureVenueName) &&
                                    _cursor.isNull(_cursorIndexOfFixtureVenueId) &&
                                    _cursor.isNull(_cursorIndexOfFixturePeriodsFirst) &&
                                    _cursor.isNull(_cursorIndexOfFixturePeriodsSecond) &&
                                    _cursor.isNull(_cursorIndexOfFixtureStatusElapsed) &&
                                    _cursor.isNull(_cursorIndexOfFixtureStatusMatchStatusShort) &&
                                    _cursor.isNull(_cursorIndexOfFixtureStatusMatchStatus))) {
                        // This branch runs when any one of the thirteen fixture, venue, periods or
                        // status columns is non-NULL. For example, a row with only
                        // fixturevenuecity set still yields a Fixture whose date, timezone, id,
                        // referee and timestamp are null and whose venue is Venue(city, null,
                        // null).
                        if (_cursor.isNull(_cursorIndexOfFixtureDate)) {
                            _tmpFixtureDate = null
                        } else  {
                            _tmpFixtureDate = _cursor.getString(_cursorIndexOfFixtureDate)
                        }
                        val _tmpFixtureTimezone: String?
                        if (_cursor.isNull(_cursorIndexOfFixtureTimezone)) {
                            _tmpFixtureTimezone = null
                        } else  {
                            _tmpFixtureTimezone = _cursor.getString(_cursorIndexOfFixtureTimezone)
                        }
                        val _tmpFixtureId: Int?
                        if (_cursor.isNull(_cursorIndexOfFixtureId)) {
                            _tmpFixtureId = null
                        } else  {
                            _tmpFixtureId = _cursor.getInt(_cursorIndexOfFixtureId)
                        }
                        val _tmpFixtureReferee: String?
                        if (_cursor.isNull(_cursorIndexOfFixtureReferee)) {
                            _tmpFixtureReferee = null
                        } else  {
                            _tmpFixtureReferee = _cursor.getString(_cursorIndexOfFixtureReferee)
                        }
                        val _tmpFixtureTimestamp: Int?
                        if (_cursor.isNull(_cursorIndexOfFixtureTimestamp)) {
                            _tmpFixtureTimestamp = null
                        } else  {
                            _tmpFixtureTimestamp = _cursor.getInt(_cursorIndexOfFixtureTimestamp)
                        }
                        // A Venue is built only if at least one of city, name or id is non-NULL.
                        // Otherwise venue stays null even though the enclosing Fixture exists.
                        if (!(_cursor.isNull(_cursorIndexOfFixtureVenueCity) &&
                                        _cursor.isNull(_cursorIndexOfFixtureVenueName) &&
                                        _cursor.isNull(_cursorIndexOfFixtureVenueId))) {
                            if (_cursor.isNull(_cursorIndexOfFixtureVenueCity)) {
                                _tmpFixtureVenueCity = null
                            } else  {
                                _tmpFixtureVenueCity = _cursor.getString(_cursorIndexOfFixtureVenueCity)
                            }
                            if (_cursor.isNull(_cursorIndexOfFixtureVenueName)) {
                                _tmpFixtureVenueName = null
                            } else  {
                                _tmpFixtureVenueName = _cursor.getString(_cursorIndexOfFixtureVenueName)
                            }
                            if (_cursor.isNull(_cursorIndexOfFixtureVenueId)) {
                                _tmpFixtureVenueId = null
                            } else  {
                                _tmpFixtureVenueId = _cursor.getInt(_cursorIndexOfFixtureVenueId)
                            }
                            _tmpFixtureVenue = Venue(
                                    _tmpFixtureVenueCity,
                                    _tmpFixtureVenueName,
                                    _tmpFixtureVenueId)
                        } else  {
                            _tmpFixtureVenue = null
                        }
                        // Periods is built when first or second is non-NULL. For example, first =
                        // 45 with second NULL gives Periods(45, null).
                        if (!(_cursor.isNull(_cursorIndexOfFixturePeriodsFirst) &&
                                        _cursor.isNull(_cursorIndexOfFixturePeriodsSecond))) {
                            val _tmpFixturePeriodsFirst: Int?
                            if (_cursor.isNull(_cursorIndexOfFixturePeriodsFirst)) {
                                _tmpFixturePeriodsFirst = null
                            } else  {
                                _tmpFixturePeriodsFirst = _cursor.getInt(_cursorIndexOfFixturePeriodsFirst)
                            }
                            val _tmpFixturePeriodsSecond: Int?
                            if (_cursor.isNull(_cursorIndexOfFixturePeriodsSecond)) {
                                _tmpFixturePeriodsSecond = null
                            } else  {
                                _tmpFixturePeriodsSecond = _cursor.getInt(_cursorIndexOfFixturePeriodsSecond)
                            }
                            _tmpFixturePeriods = Periods(_tmpFixturePeriodsFirst, _tmpFixturePeriodsSecond)
                        } else  {
                            _tmpFixturePeriods = null
                        }
                        // Status is built when any of elapsed, matchStatusShort or matchStatus
                        // holds text. All three are read as Strings, matching how they were bound.
                        if (!(_cursor.isNull(_cursorIndexOfFixtureStatusElapsed) &&
                                        _cursor.isNull(_cursorIndexOfFixtureStatusMatchStatusShort) &&
                                        _cursor.isNull(_cursorIndexOfFixtureStatusMatchStatus))) {
                            if (_cursor.isNull(_cursorIndexOfFixtureStatusElapsed)) {
                                _tmpFixtureStatusElapsed = null
                            } else  {
                                _tmpFixtureStatusElapsed = _cursor.getString(_cursorIndexOfFixtureStatusElapsed)
                            }
                            if (_cursor.isNull(_cursorIndexOfFixtureStatusMatchStatusShort)) {
                                _tmpFixtureStatusMatchStatusShort = null
                            } else  {
                                _tmpFixtureStatusMatchStatusShort = _cursor.getString(_cursorIndexOfFixtureStatusMatchStatusShort)
                            }
                            if (_cursor.isNull(_cursorIndexOfFixtureStatusMatchStatus)) {
                                _tmpFixtureStatusMatchStatus = null
                            } else  {
                                _tmpFixtureStatusMatchStatus = _cursor.getString(_cursorIndexOfFixtureStatusMatchStatus)
                            }
                            _tmpFixtureStatus = Status(
                                    _tmpFixtureStatusElapsed,
                                    _tmpFixtureStatusMatchStatusShort,
                                    _tmpFixtureStatusMatchStatus)
                        } else  {
                            _tmpFixtureStatus = null
                        }
                        // The constructor takes date, venue, timezone, periods, id, referee,
                        // timestamp, status. That order differs from the column order, so
                        // arguments must be matched by meaning rather than by column position.
                        _tmpFixture = Fixture(
                                _tmpFixtureDate,
                                _tmpFixtureVenue,
                                _tmpFixtureTimezone,
                                _tmpFixturePeriods,
                                _tmpFixtureId,
                                _tmpFixtureReferee,
                                _tmpFixtureTimestamp,
                                _tmpFixtureStatus)
                    } else  {
                        // All thirteen fixture columns were NULL, so fixture is null rather than a
                        // Fixture with every field null. An item saved with an all-null Fixture
                        // object also reads back this way.
                        _tmpFixture = null
                    }
                    // This branch runs when any of the eight score columns is non-NULL. Each of
                    // the four TeamScore parts is then decided separately by its own away/home
                    // pair.
                    val _tmpScoreHalftime: TeamScore?
                    val _tmpScorePenalty: TeamScore?
                    val _tmpScoreFulltime: TeamScore?
                    val _tmpScoreExtratime: TeamScore?
                    if (!(_cursor.isNull(_cursorIndexOfScoreAway) &&
                                    _cursor.isNull(_cursorIndexOfScoreHome) &&
                                    _cursor.isNull(_cursorIndexOfScorePenaltyScoreAway) &&
                                    _cursor.isNull(_cursorIndexOfScorePenaltyScoreHome) &&
                                    _cursor.isNull(_cursorIndexOfScoreFulltimeScoreAway) &&
                                    _cursor.isNull(_cursorIndexOfScoreFulltimeScoreHome) &&
                                    _cursor.isNull(_cursorIndexOfScoreExtratimeScoreAway) &&
                                    _cursor.isNull(_cursorIndexOfScoreExtratimeScoreHome))) {
                        // Halftime is rebuilt from the scoreaway and scorehome columns, mirroring
                        // the write side, where halftime was bound to those names.
                        if (!(_cursor.isNull(_cursorIndexOfScoreAway) &&
                                        _cursor.isNull(_cursorIndexOfScoreHome))) {
                            if (_cursor.isNull(_cursorIndexOfScoreAway)) {
                                _tmpScoreHalftimeAway = null
                            } else  {
                                _tmpScoreHalftimeAway = _cursor.getString(_cursorIndexOfScoreAway)
                            }
                            if (_cursor.isNull(_cursorIndexOfScoreHome)) {
                                _tmpScoreHalftimeHome = null
                            } else  {
                                _tmpScoreHalftimeHome = _cursor.getString(_cursorIndexOfScoreHome)
                            }
                            _tmpScoreHalftime = TeamScore(_tmpScoreHalftimeAway, _tmpScoreHalftimeHome)
                        } else  {
                            _tmpScoreHalftime = null
                        }
                        if (!(_cursor.isNull(_cursorIndexOfScorePenaltyScoreAway) &&
                                        _cursor.isNull(_cursorIndexOfScorePenaltyScoreHome))) {
                            if (_cursor.isNull(_cursorIndexOfScorePenaltyScoreAway)) {
                                _tmpScorePenaltyAway = null
                            } else  {
                                _tmpScorePenaltyAway = _cursor.getString(_cursorIndexOfScorePenaltyScoreAway)
                            }
                            if (_cursor.isNull(_cursorIndexOfScorePenaltyScoreHome)) {
                                _tmpScorePenaltyHome = null
                            } else  {
                                _tmpScorePenaltyHome = _cursor.getString(_cursorIndexOfScorePenaltyScoreHome)
                            }
                            _tmpScorePenalty = TeamScore(_tmpScorePenaltyAway, _tmpScorePenaltyHome)
                        } else  {
                            _tmpScorePenalty = null
                        }
                        if (!(_cursor.isNull(_cursorIndexOfScoreFulltimeScoreAway) &&
                                        _cursor.isNull(_cursorIndexOfScoreFulltimeScoreHome))) {
                            if (_cursor.isNull(_cursorIndexOfScoreFulltimeScoreAway)) {
                                _tmpScoreFulltimeAway = null
                            } else  {
                                _tmpScoreFulltimeAway = _cursor.getString(_cursorIndexOfScoreFulltimeScoreAway)
                            }
                            if (_cursor.isNull(_cursorIndexOfScoreFulltimeScoreHome)) {
                                _tmpScoreFulltimeHome = null
                            } else  {
                                _tmpScoreFulltimeHome = _cursor.getString(_cursorIndexOfScoreFulltimeScoreHome)
                            }
                            _tmpScoreFulltime = TeamScore(_tmpScoreFulltimeAway, _tmpScoreFulltimeHome)
                        } else  {
                            _tmpScoreFulltime = null
                        }
                        if (!(_cursor.isNull(_cursorIndexOfScoreExtratimeScoreAway) &&
                                        _cursor.isNull(_cursorIndexOfScoreExtratimeScoreHome))) {
                            if (_cursor.isNull(_cursorIndexOfScoreExtratimeScoreAway)) {
                                _tmpScoreExtratimeAway = null
                            } else  {
                                _tmpScoreExtratimeAway = _cursor.getString(_cursorIndexOfScoreExtratimeScoreAway)
                            }
                            if (_cursor.isNull(_cursorIndexOfScoreExtratimeScoreHome)) {
                                _tmpScoreExtratimeHome = null
                            } else  {
                                _tmpScoreExtratimeHome = _cursor.getString(_cursorIndexOfScoreExtratimeScoreHome)
                            }
                            _tmpScoreExtratime = TeamScore(_tmpScoreExtratimeAway,
									_tmpScoreExtratimeHome)
                        } else  {
                            _tmpScoreExtratime = null
                        }
                        // The parts are passed as halftime, penalty, fulltime, extratime. Any part
                        // whose two columns were both NULL is passed as null, so a Score can hold
                        // only a fulltime pair, for example.
                        _tmpScore = Score(_tmpScoreHalftime, _tmpScorePenalty, _tmpScoreFulltime,
								_tmpScoreExtratime)
                    } else  {
                        _tmpScore = null
                    }
                    // Teams is built when any of the eight team columns is non-NULL. For example,
                    // only teamhometeamname set gives Teams(null, TeamData(null, name, null,
                    // null)).
                    if (!(_cursor.isNull(_cursorIndexOfTeamAwayTeamWinner) &&
                                    _cursor.isNull(_cursorIndexOfTeamAwayTeamName) &&
                                    _cursor.isNull(_cursorIndexOfTeamAwayTeamLogo) &&
                                    _cursor.isNull(_cursorIndexOfTeamAwayTeamId) &&
                                    _cursor.isNull(_cursorIndexOfTeamHomeTeamWinner) &&
                                    _cursor.isNull(_cursorIndexOfTeamHomeTeamName) &&
                                    _cursor.isNull(_cursorIndexOfTeamHomeTeamLogo) &&
                                    _cursor.isNull(_cursorIndexOfTeamHomeTeamId))) {
                        if (!(_cursor.isNull(_cursorIndexOfTeamAwayTeamWinner) &&
                                        _cursor.isNull(_cursorIndexOfTeamAwayTeamName) &&
                                        _cursor.isNull(_cursorIndexOfTeamAwayTeamLogo) &&
                                        _cursor.isNull(_cursorIndexOfTeamAwayTeamId))) {
                            val _tmpTeamAwayTeamWinner: Int?
                            if (_cursor.isNull(_cursorIndexOfTeamAwayTeamWinner)) {
                                _tmpTeamAwayTeamWinner = null
                            } else  {
                                _tmpTeamAwayTeamWinner = _cursor.getInt(_cursorIndexOfTeamAwayTeamWinner)
                            }
                            // The stored integer maps back to a Boolean: 1 gives true, 0 gives
                            // false, and NULL stays null. Any other nonzero number would also read
                            // as true.
                            _tmpTeamAwayWinner = _tmpTeamAwayTeamWinner?.let { it != 0 }
                            if (_cursor.isNull(_cursorIndexOfTeamAwayTeamName)) {
                                _tmpTeamAwayTeamName = null
                            } else  {
                                _tmpTeamAwayTeamName = _cursor.getString(_cursorIndexOfTeamAwayTeamName)
                            }
                            if (_cursor.isNull(_cursorIndexOfTeamAwayTeamLogo)) {
                                _tmpTeamAwayTeamLogo = null
                            } else  {
                                _tmpTeamAwayTeamLogo = _cursor.getString(_cursorIndexOfTeamAwayTeamLogo)
                            }
                            if (_cursor.isNull(_cursorIndexOfTeamAwayTeamId)) {
                                _tmpTeamAwayTeamId = null
                            } else  {
                                _tmpTeamAwayTeamId = _cursor.getInt(_cursorIndexOfTeamAwayTeamId)
                            }
                            _tmpTeamAway = TeamData(
                                    _tmpTeamAwayWinner,
                                    _tmpTeamAwayTeamName,
                                    _tmpTeamAwayTeamLogo,
                                    _tmpTeamAwayTeamId)
                        } else  {
                            _tmpTeamAway = null
                        }
                        if (!(_cursor.isNull(_cursorIndexOfTeamHomeTeamWinner) &&
                                        _cursor.isNull(_cursorIndexOfTeamHomeTeamName) &&
                                        _cursor.isNull(_cursorIndexOfTeamHomeTeamLogo) &&
                                        _cursor.isNull(_cursorIndexOfTeamHomeTeamId))) {
                            val _tmpTeamHomeTeamWinner: Int?
                            if (_cursor.isNull(_cursorIndexOfTeamHomeTeamWinner)) {
                                _tmpTeamHomeTeamWinner = null
                            } else  {
                                _tmpTeamHomeTeamWinner = _cursor.getInt(_cursorIndexOfTeamHomeTeamWinner)
                            }
                            // This is the same mapping as for the away team, written as an if
                            // expression. A nonzero value means true, 0 means false, and NULL
                            // stays null.
                            _tmpTeamHomeWinner = if (_tmpTeamHomeTeamWinner == null) {
                                null
                            } else {
                                _tmpTeamHomeTeamWinner != 0
                            }
                            if (_cursor.isNull(_cursorIndexOfTeamHomeTeamName)) {
                                _tmpTeamHomeTeamName = null
                            } else  {
                                _tmpTeamHomeTeamName = _cursor.getString(_cursorIndexOfTeamHomeTeamName)
                            }
                            if (_cursor.isNull(_cursorIndexOfTeamHomeTeamLogo)) {
                                _tmpTeamHomeTeamLogo = null
                            } else  {
                                _tmpTeamHomeTeamLogo = _cursor.getString(_cursorIndexOfTeamHomeTeamLogo)
                            }
                            if (_cursor.isNull(_cursorIndexOfTeamHomeTeamId)) {
                                _tmpTeamHomeTeamId = null
                            } else  {
                                _tmpTeamHomeTeamId = _cursor.getInt(_cursorIndexOfTeamHomeTeamId)
                            }
                            _tmpTeamHome = TeamData(
                                    _tmpTeamHomeWinner,
                                    _tmpTeamHomeTeamName,
                                    _tmpTeamHomeTeamLogo,
                                    _tmpTeamHomeTeamId)
                        } else  {
                            _tmpTeamHome = null
                        }
                        // Teams is passed away first, then home, matching the bind order on the
                        // write side.
                        _tmpTeams = Teams(_tmpTeamAway, _tmpTeamHome)
                    } else  {
                        _tmpTeams = null
                    }
                    // League is built when any of its seven columns is non-NULL. Its constructor
                    // order, country through id, matches the column order.
                    if (!(_cursor.isNull(_cursorIndexOfLeagueCountry) &&
                                    _cursor.isNull(_cursorIndexOfLeagueFlag) &&
                                    _cursor.isNull(_cursorIndexOfLeagueRound) &&
                                    _cursor.isNull(_cursorIndexOfLeagueName) &&
                                    _cursor.isNull(_cursorIndexOfLeagueLogo) &&
                                    _cursor.isNull(_cursorIndexOfLeagueSeason) &&
                                    _cursor.isNull(_cursorIndexOfLeagueId))) {
                        if (_cursor.isNull(_cursorIndexOfLeagueCountry)) {
                            _tmpLeagueCountry = null
                        } else  {
                            _tmpLeagueCountry = _cursor.getString(_cursorIndexOfLeagueCountry)
                        }
                        if (_cursor.isNull(_cursorIndexOfLeagueFlag)) {
                            _tmpLeagueFlag = null
                        } else  {
                            _tmpLeagueFlag = _cursor.getString(_cursorIndexOfLeagueFlag)
                        }
                        if (_cursor.isNull(_cursorIndexOfLeagueRound)) {
                            _tmpLeagueRound = null
                        } else  {
                            _tmpLeagueRound = _cursor.getString(_cursorIndexOfLeagueRound)
                        }
                        if (_cursor.isNull(_cursorIndexOfLeagueName)) {
                            _tmpLeagueName = null
                        } else  {
                            _tmpLeagueName = _cursor.getString(_cursorIndexOfLeagueName)
                        }
                        if (_cursor.isNull(_cursorIndexOfLeagueLogo)) {
                            _tmpLeagueLogo = null
                        } else  {
                            _tmpLeagueLogo = _cursor.getString(_cursorIndexOfLeagueLogo)
                        }
                        if (_cursor.isNull(_cursorIndexOfLeagueSeason)) {
                            _tmpLeagueSeason = null
                        } else  {
                            _tmpLeagueSeason = _cursor.getString(_cursorIndexOfLeagueSeason)
                        }
                        if (_cursor.isNull(_cursorIndexOfLeagueId)) {
                            _tmpLeagueId = null
                        } else  {
                            _tmpLeagueId = _cursor.getInt(_cursorIndexOfLeagueId)
                        }
                        _tmpLeague = League(_tmpLeagueCountry, _tmpLeagueFlag, _tmpLeagueRound,
                                _tmpLeagueName, _tmpLeagueLogo, _tmpLeagueSeason, _tmpLeagueId)
                    } else  {
                        _tmpLeague = null
                    }
                    // Goals is built when either goal column holds text. A NULL side becomes a
                    // null field rather than zero.
                    if (!(_cursor.isNull(_cursorIndexOfGoalsAway) &&
                                    _cursor.isNull(_cursorIndexOfGoalsHome))) {
                        if (_cursor.isNull(_cursorIndexOfGoalsAway)) {
                            _tmpGoalsAway = null
                        } else  {
                            _tmpGoalsAway = _cursor.getString(_cursorIndexOfGoalsAway)
                        }
                        if (_cursor.isNull(_cursorIndexOfGoalsHome)) {
                            _tmpGoalsHome = null
                        } else  {
                            _tmpGoalsHome = _cursor.getString(_cursorIndexOfGoalsHome)
                        }
                        _tmpGoals = Goals(_tmpGoalsAway, _tmpGoalsHome)
                    } else  {
                        _tmpGoals = null
                    }
                    // FixtureResponseItem is created with its no-argument constructor and then
                    // filled through its mutable properties, unlike players, which are built
                    // through their constructor.
                    _item = FixtureResponseItem()
                    _item.events = _tmpEvents
                    _item.id = _tmpId
                    _item.fixture = _tmpFixture
                    _item.score = _tmpScore
                    _item.teams = _tmpTeams
                    _item.league = _tmpLeague
                    _item.goals = _tmpGoals
                    _result.add(_item)
                }
                return@Callable _result
            } finally {
                // The cursor is closed and the pooled query released whether the loop finishes or
                // a lookup throws. After release, the statement must not be used again.
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Saves all given fixtures in one transaction. If any insert throws, setTransactionSuccessful
     * is never reached, endTransaction rolls back, and none of the list is written. An empty list
     * commits without changing anything.
     */
    override suspend fun saveFixtures(fixtures: List<FixtureResponseItem>) {
        // Passing true tells Room the callable writes inside a transaction, so it uses the
        // transaction path instead of the plain query path.
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            public override fun call() {
                // The transaction is begun here and ended in finally on every exit. Only the
                // success flag set after the full list insert lets endTransaction commit.
                database.beginTransaction()
                try {
                    fixtureInsertion.insert(fixtures)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        })
    }

    /**
     * Loads every player_view_history row into a PlayerResponseItem, following the same
     * all-NULL-group-means-null rule as fetchFixtures. An empty table yields an empty list.
     */
    override suspend fun fetchPlayers(): List<PlayerResponseItem> {
        val _sql: String = "SELECT * FROM player_view_history"
        // The query has zero bind arguments. The pooled query is released in the finally block of
        // the callable below.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database,
                false, _cancellationSignal, Callable<List<PlayerResponseItem>> {
            val _cursor: Cursor = query(database, _statement, false, null)
            try {
                // Player column positions are resolved once before the loop. A missing column name
                // makes getColumnIndexOrThrow throw before any row is read.
                val _cursorIndexOfStatistics: Int = getColumnIndexOrThrow(_cursor, "statistics")
                val _cursorIndexOfPrimarkey: Int = getColumnIndexOrThrow(_cursor, "primarkey")
                val _cursorIndexOfPlayerDetailsInjured: Int = getColumnIndexOrThrow(_cursor,
                        "playerdetailsinjured")
                val _cursorIndexOfPlayerDetailsFirstname: Int = getColumnIndexOrThrow(_cursor,
                        "playerdetailsfirstname")
                val _cursorIndexOfPlayerDetailsNationality: Int = getColumnIndexOrThrow(_cursor,
                        "playerdetailsnationality")
                val _cursorIndexOfPlayerDetailsName: Int = getColumnIndexOrThrow(_cursor,
                        "playerdetailsname")
                val _cursorIndexOfPlayerDetailsWeight: Int = getColumnIndexOrThrow(_cursor,
                        "playerdetailsweight")
                val _cursorIndexOfPlayerDetailsPhoto: Int = getColumnIndexOrThrow(_cursor,
                        "playerdetailsphoto")
                val _cursorIndexOfPlayerDetailsId: Int = getColumnIndexOrThrow(_cursor,
                        "playerdetailsid")
                val _cursorIndexOfPlayerDetailsAge: Int = getColumnIndexOrThrow(_cursor,
                        "playerdetailsage")
                val _cursorIndexOfPlayerDetailsLastname: Int = getColumnIndexOrThrow(_cursor,
                        "playerdetailslastname")
                val _cursorIndexOfPlayerDetailsHeight: Int = getColumnIndexOrThrow(_cursor,
                        "playerdetailsheight")
                val _cursorIndexOfPlayerDetailsBirthDate: Int = getColumnIndexOrThrow(_cursor,
                        "playerdetailsbirthdate")
                val _cursorIndexOfPlayerDetailsBirthCountry: Int = getColumnIndexOrThrow(_cursor,
                        "playerdetailsbirthcountry")
                val _cursorIndexOfPlayerDetailsBirthPlace: Int = getColumnIndexOrThrow(_cursor,
                        "playerdetailsbirthplace")
                // The list is pre-sized to the row count, so appending never forces it to grow.
                val _result: MutableList<PlayerResponseItem> = ArrayList<PlayerResponseItem>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _item: PlayerResponseItem
                    val _tmpStatistics: List<StatisticsItem>
                    val _tmpStatisticsJson: String?
                    if (_cursor.isNull(_cursorIndexOfStatistics)) {
                        _tmpStatisticsJson = null
                    } else  {
                        _tmpStatisticsJson = _cursor.getString(_cursorIndexOfStatistics)
                    }
                    // The statistics JSON is converted back with the same explicit Type used on
                    // write. A null result becomes an empty list, so statistics on the item is
                    // never null.
                    val _tmpStatisticsConverted: ArrayList<StatisticsItem>? = getConverters().remoteDataSource.fromJson(_tmpStatisticsJson, object : TypeToken<ArrayList<StatisticsItem>>() {}.type)
                    _tmpStatistics = _tmpStatisticsConverted ?: listOf<StatisticsItem>()
                    val _tmpPrimarkey: Int?
                    if (_cursor.isNull(_cursorIndexOfPrimarkey)) {
                        _tmpPrimarkey = null
                    } else  {
                        // primarkey is read as an Int, and a NULL column gives null.
                        _tmpPrimarkey = _cursor.getInt(_cursorIndexOfPrimarkey)
                    }
                    val _tmpPlayerDetails: PlayerDetails?
                    val _tmpPlayerDetailsInjured: Boolean?
                    val _tmpFirstname: String?
                    val _tmpNationality: String?
                    val _tmpName: String?
                    val _tmpWeight: String?
                    val _tmpPhoto: String?
                    val _tmpId: Int?
                    val _tmpAge: Int?
                    val _tmpLastname: String?
                    val _tmpHeight: String?
                    val _tmpBirth: Birth?
                    val _tmpBirthDate: String?
                    val _tmpBirthCountry: String?
                    val _tmpBirthPlace: String?
                    if (!(_cursor.isNull(_cursorIndexOfPlayerDetailsInjured) &&
                                    _cursor.isNull(_cursorIndexOfPlayerDetailsFirstname) &&
                                    _cursor.isNull(_cursorIndexOfPlayerDetailsNationality) &&
                                    _cursor.isNull(_cursorIndexOfPlayerDetailsName) &&
                                    _cursor.isNull(_cursorIndexOfPlayerDetailsWeight) &&
                                    _cursor.isNull(_cursorIndexOfPlayerDetailsPhoto) &&
                                    _cursor.isNull(_cursorIndexOfPlayerDetailsId) &&
                                    _cursor.isNull(_cursorIndexOfPlayerDetailsAge) &&
                                    _cursor.isNull(_cursorIndexOfPlayerDetailsLastname) &&
                                    _cursor.isNull(_cursorIndexOfPlayerDetailsHeight) &&
                                    _cursor.isNull(_cursorIndexOfPlayerDetailsBirthDate) &&
                                    _cursor.isNull(_cursorIndexOfPlayerDetailsBirthCountry) &&
                                    _cursor.isNull(_cursorIndexOfPlayerDetailsBirthPlace))) {
                        // This branch runs when any of the thirteen detail or birth columns is
                        // non-NULL. A row holding only playerdetailsbirthplace therefore still
                        // yields a PlayerDetails, with every direct field null and birth set to
                        // Birth(null, null, place).
                        val _tmpPlayerDetailsInjuredValue: Int?
                        if (_cursor.isNull(_cursorIndexOfPlayerDetailsInjured)) {
                            _tmpPlayerDetailsInjuredValue = null
                        } else  {
                            _tmpPlayerDetailsInjuredValue = _cursor.getInt(_cursorIndexOfPlayerDetailsInjured)
                        }
                        // The injured flag comes back as true for any nonzero value, false for 0
                        // and null for NULL, mirroring the 1/0/null encoding on write.
                        _tmpPlayerDetailsInjured = _tmpPlayerDetailsInjuredValue?.let { it != 0 }
                        if (_cursor.isNull(_cursorIndexOfPlayerDetailsFirstname)) {
                            _tmpFirstname = null
                        } else  {
                            _tmpFirstname = _cursor.getString(_cursorIndexOfPlayerDetailsFirstname)
                        }
                        if (_cursor.isNull(_cursorIndexOfPlayerDetailsNationality)) {
                            _tmpNationality = null
                        } else  {
                            _tmpNationality = _cursor.getString(_cursorIndexOfPlayerDetailsNationality)
                        }
                        if (_cursor.isNull(_cursorIndexOfPlayerDetailsName)) {
                            _tmpName = null
                        } else  {
                            _tmpName = _cursor.getString(_cursorIndexOfPlayerDetailsName)
                        }
                        if (_cursor.isNull(_cursorIndexOfPlayerDetailsWeight)) {
                            _tmpWeight = null
                        } else  {
                            _tmpWeight = _cursor.getString(_cursorIndexOfPlayerDetailsWeight)
                        }
                        if (_cursor.isNull(_cursorIndexOfPlayerDetailsPhoto)) {
                            _tmpPhoto = null
                        } else  {
                            _tmpPhoto = _cursor.getString(_cursorIndexOfPlayerDetailsPhoto)
                        }
                        if (_cursor.isNull(_cursorIndexOfPlayerDetailsId)) {
                            _tmpId = null
                        } else  {
                            _tmpId = _cursor.getInt(_cursorIndexOfPlayerDetailsId)
                        }
                        if (_cursor.isNull(_cursorIndexOfPlayerDetailsAge)) {
                            _tmpAge = null
                        } else  {
                            _tmpAge = _cursor.getInt(_cursorIndexOfPlayerDetailsAge)
                        }
                        if (_cursor.isNull(_cursorIndexOfPlayerDetailsLastname)) {
                            _tmpLastname = null
                        } else  {
                            _tmpLastname = _cursor.getString(_cursorIndexOfPlayerDetailsLastname)
                        }
                        if (_cursor.isNull(_cursorIndexOfPlayerDetailsHeight)) {
                            _tmpHeight = null
                        } else  {
                            _tmpHeight = _cursor.getString(_cursorIndexOfPlayerDetailsHeight)
                        }
                        // Birth is built only when date, country or place holds text. Otherwise it
                        // stays null inside a non-null PlayerDetails.
                        if (!(_cursor.isNull(_cursorIndexOfPlayerDetailsBirthDate) &&
                                        _cursor.isNull(_cursorIndexOfPlayerDetailsBirthCountry) &&
                                        _cursor.isNull(_cursorIndexOfPlayerDetailsBirthPlace))) {
                            if (_cursor.isNull(_cursorIndexOfPlayerDetailsBirthDate)) {
                                _tmpBirthDate = null
                            } else  {
                                _tmpBirthDate = _cursor.getString(_cursorIndexOfPlayerDetailsBirthDate)
                            }
                            if (_cursor.isNull(_cursorIndexOfPlayerDetailsBirthCountry)) {
                                _tmpBirthCountry = null
                            } else  {
                                _tmpBirthCountry = _cursor.getString(_cursorIndexOfPlayerDetailsBirthCountry)
                            }
                            if (_cursor.isNull(_cursorIndexOfPlayerDetailsBirthPlace)) {
                                _tmpBirthPlace = null
                            } else  {
                                _tmpBirthPlace = _cursor.getString(_cursorIndexOfPlayerDetailsBirthPlace)
                            }
                            _tmpBirth = Birth(_tmpBirthDate, _tmpBirthCountry, _tmpBirthPlace)
                        } else  {
                            _tmpBirth = null
                        }
                        // The constructor order, with birth placed fifth and before weight,
                        // differs from the column order, so arguments are matched by meaning
                        // rather than by column position.
                        _tmpPlayerDetails = PlayerDetails(_tmpPlayerDetailsInjured, _tmpFirstname,
                                _tmpNationality, _tmpName, _tmpBirth, _tmpWeight, _tmpPhoto, _tmpId, _tmpAge,
								_tmpLastname, _tmpHeight)
                    } else  {
                        // All thirteen detail columns were NULL, so playerDetails is null and the
                        // item carries only statistics and primarkey.
                        _tmpPlayerDetails = null
                    }
                    // The item is built through its constructor as details, statistics, primarkey,
                    // unlike fixtures, which are filled property by property.
                    _item = PlayerResponseItem(_tmpPlayerDetails, _tmpStatistics, _tmpPrimarkey)
                    _result.add(_item)
                }
                return@Callable _result
            } finally {
                // The cursor is closed and the pooled query released on every exit, including a
                // throw while mapping a row.
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Removes every livescore row inside a write transaction. Player rows are not touched, because
     * clearStatement targets only the livescore table.
     */
    override suspend fun clearFixtures() {
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            public override fun call() {
                // The shared compiled statement is acquired before the transaction begins and
                // released in finally only after endTransaction. It is therefore never handed to
                // another caller while this delete is still using it.
                val _stmt: SupportSQLiteStatement = clearStatement.acquire()
                database.beginTransaction()
                try {
                    // The number of deleted rows returned by executeUpdateDelete is ignored; an
                    // already empty table simply deletes nothing.
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    clearStatement.release(_stmt)
                }
            }
        })
    }

    /**
     * Stores a single player inside its own write transaction. INSERT OR REPLACE in
     * playerInsertion means a player whose key already exists overwrites the stored row.
     */
    override suspend fun savePlayer(player: PlayerResponseItem) {
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            public override fun call() {
                database.beginTransaction()
                try {
                    // The single-entity overload binds and inserts once. If it throws, the success
                    // flag is never set and endTransaction rolls the write back.
                    playerInsertion.insert(player)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        })
    }
}

/*
 * Implements VideosDao on a RoomDatabase over the videos_table table. Writes go through
 * insertAdapter, which binds each VideoResponseItem's eight fields to an INSERT OR REPLACE
 * statement and serialises the videos list to JSON through the GsonHolder converter. Reads run
 * SELECT * and rebuild each item, parsing that JSON back into a list. Both directions share
 * _gsonHolder, which is looked up lazily from the database under the DAO's monitor. insertAll and
 * deleteAll run through CoroutinesRoom.execute with the transaction flag set and explicit
 * transactions, while getAll runs outside a transaction with a CancellationSignal.
 */
package videos

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.norvino.sportvectru.data.models.videos.VideoResponseItem
import com.norvino.sportvectru.data.models.videos.VideosItem
import java.lang.reflect.Type
import java.util.concurrent.Callable

/**
 * Each instance is bound to one database, and its insert adapter, delete statement and cached
 * converter all belong to that database.
 */
class VideosDaoImpl(private val database: RoomDatabase) : VideosDao {

    /**
     * EntityInsertionAdapter compiles createQuery, calls bind for each entity and executes it; OR
     * REPLACE makes a row that conflicts on a unique constraint replace the existing row instead
     * of failing.
     */
    private val insertAdapter = object : EntityInsertionAdapter<VideoResponseItem>(database) {
        // Placeholder positions 1 to 8 follow this column list, and bind binds by those indices.
        override fun createQuery() =
                "INSERT OR REPLACE INTO `videos_table` (`date`,`thumbnail`,`matchviewUrl`,`competition`,`videos`,`title`,`id`,`competitionUrl`) VALUES (?,?,?,?,?,?,?,?)"

        // For example, an item with a null date and the title "x" binds NULL at position 1 and "x"
        // at position 6.
        override fun bind(statement: SupportSQLiteStatement, entity: VideoResponseItem) {
            // Null fields are bound through bindNull rather than passed to bindString.
            if (entity.date == null) statement.bindNull(1) else statement.bindString(1, entity.date)
            if (entity.thumbnail == null) statement.bindNull(2) else statement.bindString(
                2,
                entity.thumbnail
            )
            if (entity.matchviewUrl == null) statement.bindNull(3) else statement.bindString(
                3,
                entity.matchviewUrl
            )
            if (entity.competition == null) statement.bindNull(4) else statement.bindString(
                4,
                entity.competition
            )
            // Resolved once under the DAO lock and shared with getAll; the !! throws if the database
            // has no GsonHolder type converter.
            val converterHolder = synchronized(this@VideosDaoImpl) {
                if (_gsonHolder == null) {
                    _gsonHolder = database.getTypeConverter(GsonHolder::class.java) as GsonHolder?
                }
                _gsonHolder!!
            }
            val videos = entity.videos
            // The Type comes from a TypeToken subclass so that Gson keeps the
            // ArrayList<VideosItem> element type, which a plain class literal would lose to
            // erasure.
            val listType: Type = VideosListWriteType().type
            val _tmp = converterHolder.gson.toJson(videos, listType)
            // If the conversion yields null, "[]" is stored instead, so column 5 is never bound as
            // NULL by this code.
            statement.bindString(
                5,
                _tmp ?: "[]"
            )
            if (entity.title == null) statement.bindNull(6) else statement.bindString(
                6,
                entity.title
            )
            // Bound as an integer through bindLong, widened from Int.
            if (entity.id == null) statement.bindNull(7) else statement.bindLong(7,
                entity.id.toLong()
            )
            if (entity.competitionUrl == null) statement.bindNull(8) else statement.bindString(
                8,
                entity.competitionUrl
            )
        }
    }

    /**
     * Starts as null and is filled on first use by bind or getAll under the DAO's lock; no shown
     * code resets it.
     */
    private var _gsonHolder: GsonHolder? = null

    /**
     * A SharedSQLiteStatement, so acquire returns a compiled DELETE that is reused when no other
     * caller holds it and release hands it back.
     */
    private val deleteAdapter: VideosDeleteAdapter =
        VideosDeleteAdapter(database)

    /**
     * The true argument makes Room run the callable in a transaction context. With an empty list,
     * the transaction opens and commits with nothing written.
     */
    override suspend fun insertAll(videos: List<VideoResponseItem>) =
            CoroutinesRoom.execute(database, true, object : Callable<Unit> {
                override fun call() {
                    // beginTransaction and endTransaction bracket the insert, and endTransaction
                    // always runs. setTransactionSuccessful is reached only after every row is
                    // written, so a throw partway skips it.
                    database.beginTransaction()
                    try {
                        // insert(Iterable) binds and executes the statement once per element. If
                        // element 3 of 5 throws, rows 1 and 2 exist only in the uncommitted
                        // transaction, and endTransaction discards them.
                        insertAdapter.insert(videos)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }
            })

    /**
     * Clears every row of videos_table. The row count from executeUpdateDelete is ignored, and an
     * empty table still commits normally.
     */
    override suspend fun deleteAll() = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            // Taken before the bracket and returned through release in finally, after
            // endTransaction, even when execution throws.
            val statement = deleteAdapter.acquire()
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                deleteAdapter.release(statement)
            }
        }
    })

    /**
     * Returns every stored row in cursor order, or an empty list when the table is empty.
     */
    override suspend fun getAll(): List<VideoResponseItem> {
        val _cancellationSignal = CancellationSignal()
        val _sql: String = "SELECT * FROM videos_table"
        // Acquired with 0 arguments because the SQL has no placeholders; it is released in the
        // callable's finally block.
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        // false means no transaction is opened. The signal lets Room cancel the running query when
        // the calling coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
            object : Callable<List<VideoResponseItem>> {
                override fun call(): List<VideoResponseItem> {
                    val _cursor: Cursor = query(database, _statement, false, null)
                    try {
                        // Indices are resolved by name once, before the loop.
                        // getColumnIndexOrThrow throws if any of the eight columns is absent, so a
                        // schema mismatch fails here and not partway through the rows.
                        val _cursorIndexOfDate = getColumnIndexOrThrow(_cursor, "date")
                        val _cursorIndexOfThumbnail = getColumnIndexOrThrow(_cursor, "thumbnail")
                        val _cursorIndexOfMatchviewUrl = getColumnIndexOrThrow(_cursor,
                            "matchviewUrl")
                        val _cursorIndexOfCompetition = getColumnIndexOrThrow(_cursor, "competition")
                        val _cursorIndexOfVideos = getColumnIndexOrThrow(_cursor, "videos")
                        val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
                        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfCompetitionUrl = getColumnIndexOrThrow(_cursor,
                            "competitionUrl")
                        // Sized from getCount, so the list does not grow while rows are added.
                        val _result: MutableList<VideoResponseItem> =
                            ArrayList<VideoResponseItem>(_cursor.getCount())
                        // Each column is checked with isNull before it is read, so SQL NULL
                        // becomes Kotlin null and not a default such as 0 or an empty string.
                        while (_cursor.moveToNext()) {
                            val _item: VideoResponseItem
                            val _tmpDate: String?
                            if (_cursor.isNull(_cursorIndexOfDate)) {
                                _tmpDate = null
                            } else {
                                _tmpDate = _cursor.getString(_cursorIndexOfDate)
                            }
                            val _tmpThumbnail: String?
                            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                                _tmpThumbnail = null
                            } else {
                                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail)
                            }
                            val _tmpMatchviewUrl: String?
                            if (_cursor.isNull(_cursorIndexOfMatchviewUrl)) {
                                _tmpMatchviewUrl = null
                            } else {
                                _tmpMatchviewUrl = _cursor.getString(_cursorIndexOfMatchviewUrl)
                            }
                            val _tmpCompetition: String?
                            if (_cursor.isNull(_cursorIndexOfCompetition)) {
                                _tmpCompetition = null
                            } else {
                                _tmpCompetition = _cursor.getString(_cursorIndexOfCompetition)
                            }
                            val _tmpVideos: String?
                            if (_cursor.isNull(_cursorIndexOfVideos)) {
                                _tmpVideos = null
                            } else {
                                _tmpVideos = _cursor.getString(_cursorIndexOfVideos)
                            }
                            // Uses the same lazy lookup as bind and repeats it for every row;
                            // after the first lookup, only the null check runs under the lock.
                            val converterHolder = synchronized(this@VideosDaoImpl) {
                                if (_gsonHolder == null) {
                                    _gsonHolder = database.getTypeConverter(GsonHolder::class.java) as GsonHolder?
                                }
                                _gsonHolder!!
                            }
                            val listType: Type = VideosListType().type
                            // A null result from fromJson becomes emptyList(), so each rebuilt
                            // item carries a non-null videos list. For example, a stored "[]"
                            // parses to an empty ArrayList.
                            val parsedVideos = converterHolder.gson.fromJson(
                                _tmpVideos,
                                listType
                            ) as ArrayList<VideosItem>?
                            val _tmpVideos_1 =
                                parsedVideos
                                    ?: emptyList()
                            val _tmpTitle: String?
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                            }
                            val _tmpId: Int?
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null
                            } else {
                                // Read back as Int, pairing with the Long widening in bind.
                                _tmpId = _cursor.getInt(_cursorIndexOfId)
                            }
                            val _tmpCompetitionUrl: String?
                            if (_cursor.isNull(_cursorIndexOfCompetitionUrl)) {
                                _tmpCompetitionUrl = null
                            } else {
                                _tmpCompetitionUrl = _cursor.getString(_cursorIndexOfCompetitionUrl)
                            }
                            // Positional arguments follow the same column order as createQuery:
                            // date, thumbnail, matchviewUrl, competition, videos, title, id,
                            // competitionUrl.
                            _item = VideoResponseItem(_tmpDate, _tmpThumbnail, _tmpMatchviewUrl,
                                _tmpCompetition, _tmpVideos_1, _tmpTitle, _tmpId, _tmpCompetitionUrl)
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        // The cursor is closed and _statement released even if mapping a row
                        // throws.
                        _cursor.close()
                        _statement.release()
                    }
                }
            })
    }
}

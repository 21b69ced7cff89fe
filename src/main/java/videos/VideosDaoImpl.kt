package videos

import android.database.Cursor
import android.os.CancellationSignal
import b1.i_2
import com.norvino.sportvectru.data.models.videos.VideoResponseItem
import com.norvino.sportvectru.data.models.videos.VideosItem
import java.lang.reflect.Type
import java.util.concurrent.Callable
import o5.g_2
import o5.v_2
import o5.x_2
import s5.f_2

class VideosDaoImpl(private val database: v_2) : VideosDao {

    private val insertAdapter = object : g_2<VideoResponseItem>(database) {
        // Placeholder positions 1 to 8 follow this column list, and d binds by those indices.
        override fun b() =
                "INSERT OR REPLACE INTO `videos_table` (`date`,`thumbnail`,`matchviewUrl`,`competition`,`videos`,`title`,`id`,`competitionUrl`) VALUES (?,?,?,?,?,?,?,?)"

        override fun d(statement: f_2, entity: VideoResponseItem) {
            // Null fields are bound through p0 rather than passed to X.
            if (entity.date == null) statement.p0(1) else statement.X(1, entity.date)
            if (entity.thumbnail == null) statement.p0(2) else statement.X(
                2,
                entity.thumbnail
            )
            if (entity.matchviewUrl == null) statement.p0(3) else statement.X(
                3,
                entity.matchviewUrl
            )
            if (entity.competition == null) statement.p0(4) else statement.X(
                4,
                entity.competition
            )
            // Resolved once under the DAO lock and shared with getAll; the !! throws if database.l
            // has no GsonHolder.
            val converterHolder = synchronized(this@VideosDaoImpl) {
                if (_gsonHolder == null) {
                    _gsonHolder = database.l.get(GsonHolder::class.java) as GsonHolder?
                }
                _gsonHolder!!
            }
            val videos = entity.videos
            val listType: Type = VideosListWriteType().b
            // The whole list is stored as one JSON string; a null result stores "[]", so column 5
            // is never bound as NULL.
            val _tmp = converterHolder.gson.toJson(videos, listType)
            statement.X(
                5,
                _tmp ?: "[]"
            )
            if (entity.title == null) statement.p0(6) else statement.X(
                6,
                entity.title
            )
            // Bound as an integer through c0, widened from Int.
            if (entity.id == null) statement.p0(7) else statement.c0(7,
                entity.id.toLong()
            )
            if (entity.competitionUrl == null) statement.p0(8) else statement.X(
                8,
                entity.competitionUrl
            )
        }
    }

    /**
     * Filled on first use by either the insert or the read path.
     */
    private var _gsonHolder: GsonHolder? = null

    private val deleteAdapter: VideosDeleteAdapter =
        VideosDeleteAdapter(database)

    override suspend fun insertAll(videos: List<VideoResponseItem>) =
            af.g_2.g(database, object : Callable<Unit> {
                override fun call() {
                    // c and k bracket the insert, and k always runs. o is reached only after every
                    // row is written, so a throw partway skips it.
                    database.c()
                    try {
                        insertAdapter.f(videos)
                        database.o()
                    } finally {
                        database.k()
                    }
                }
            })

    override suspend fun deleteAll() = af.g_2.g(database, object : Callable<Unit> {
        override fun call() {
            // Taken before the bracket and returned through c in finally, after k, even when
            // execution throws.
            val statement = deleteAdapter.a()
            database.c()
            try {
                statement.j()
                database.o()
            } finally {
                database.k()
                deleteAdapter.c(statement)
            }
        }
    })

    override suspend fun getAll(): List<VideoResponseItem> {
        val _cancellationSignal = CancellationSignal()
        val _sql: String = "SELECT * FROM videos_table"
        // The query has no bind arguments, hence 0.
        val _statement = x_2.k(0, _sql)
        return af.g_2.f(database, _cancellationSignal,
            object : Callable<List<VideoResponseItem>> {
                override fun call(): List<VideoResponseItem> {
                    val _cursor: Cursor = i_2.r(database, _statement)
                    try {
                        // Columns are found by name, so the column order of SELECT * does not
                        // matter.
                        val _cursorIndexOfDate = cb.a_2.D(_cursor, "date")
                        val _cursorIndexOfThumbnail = cb.a_2.D(_cursor, "thumbnail")
                        val _cursorIndexOfMatchviewUrl = cb.a_2.D(_cursor,
                            "matchviewUrl")
                        val _cursorIndexOfCompetition = cb.a_2.D(_cursor, "competition")
                        val _cursorIndexOfVideos = cb.a_2.D(_cursor, "videos")
                        val _cursorIndexOfTitle = cb.a_2.D(_cursor, "title")
                        val _cursorIndexOfId = cb.a_2.D(_cursor, "id")
                        val _cursorIndexOfCompetitionUrl = cb.a_2.D(_cursor,
                            "competitionUrl")
                        val _result: MutableList<VideoResponseItem> =
                            ArrayList<VideoResponseItem>(_cursor.getCount())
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
                            // After the first row, this is only the cached holder.
                            val converterHolder = synchronized(this@VideosDaoImpl) {
                                if (_gsonHolder == null) {
                                    _gsonHolder = database.l.get(GsonHolder::class.java) as GsonHolder?
                                }
                                _gsonHolder!!
                            }
                            val listType: Type = VideosListType().b
                            // A NULL column or a null parse result becomes an empty list, so items
                            // never carry a null videos list.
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
                            // NULL is checked first, so a missing id stays null instead of
                            // becoming a number.
                            val _tmpId: Int?
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null
                            } else {
                                _tmpId = _cursor.getInt(_cursorIndexOfId)
                            }
                            val _tmpCompetitionUrl: String?
                            if (_cursor.isNull(_cursorIndexOfCompetitionUrl)) {
                                _tmpCompetitionUrl = null
                            } else {
                                _tmpCompetitionUrl = _cursor.getString(_cursorIndexOfCompetitionUrl)
                            }
                            // Arguments follow the same order as the insert's column list.
                            _item = VideoResponseItem(_tmpDate, _tmpThumbnail, _tmpMatchviewUrl,
                                _tmpCompetition, _tmpVideos_1, _tmpTitle, _tmpId, _tmpCompetitionUrl)
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        // The cursor is closed and _statement handed to l even if mapping a row
                        // throws.
                        _cursor.close()
                        _statement.l()
                    }
                }
            })
    }
}

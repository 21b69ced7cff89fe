/*
 * BlogRepository is implemented directly on Room's low-level pieces. An insertion adapter binds a
 * BlogItem to a nine-column INSERT OR REPLACE. A shared DELETE statement clears the table. A
 * SELECT maps each cursor row back to a BlogItem. Both writes run through CoroutinesRoom.execute
 * inside an explicit transaction. The read runs through the same helper without one. Title,
 * Excerpt and Content are rebuilt from their rendered strings alone.
 */
package blog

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
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.data.models.blog.Content
import com.norvino.sportvectru.data.models.blog.Excerpt
import com.norvino.sportvectru.data.models.blog.Title
import java.util.concurrent.Callable

/**
 * Room DAO over `blog_table`. Title, excerpt and content keep only their rendered text, in the
 * prefixed columns; each is read back as null when its column is NULL.
 */
class BlogRepositoryImpl(private val database: RoomDatabase) : BlogRepository {

    /**
     * On a key or unique-constraint conflict, INSERT OR REPLACE swaps out the existing row instead
     * of failing.
     */
    private val insertAdapter = object : EntityInsertionAdapter<BlogItem>(database) {
        override fun createQuery() =
                "INSERT OR REPLACE INTO `blog_table` (`date`,`jetpackFeaturedMediaUrl`,`link`,`id`,`slug`,`isAd`,`titlerendered`,`excerptrendered`,`contentrendered`) VALUES (?,?,?,?,?,?,?,?,?)"

        // Bind indices are 1-based and must follow the column order of createQuery. For example,
        // index 7 is titlerendered and index 9 is contentrendered.
        override fun bind(statement: SupportSQLiteStatement, entity: BlogItem) {
            if (entity.date == null) statement.bindNull(1) else statement.bindString(1, entity.date)
            if (entity.jetpackFeaturedMediaUrl == null) statement.bindNull(2) else statement.bindString(2, entity.jetpackFeaturedMediaUrl)
            if (entity.link == null) statement.bindNull(3) else statement.bindString(3, entity.link)
            // The nullable Int id is widened to Long for bindLong.
            if (entity.id == null) statement.bindNull(4) else statement.bindLong(4, entity.id.toLong())
            if (entity.slug == null) statement.bindNull(5) else statement.bindString(5, entity.slug)
            // isAd is a non-null Boolean and is stored as 1 or 0.
            statement.bindLong(6, if (entity.isAd) 1L else 0L)
            // Only the rendered string survives. A null Title and a Title whose rendered text is
            // null both store NULL.
            val title = entity.title?.rendered
            if (title == null) statement.bindNull(7) else statement.bindString(7, title)
            val excerpt = entity.excerpt?.rendered
            if (excerpt == null) statement.bindNull(8) else statement.bindString(8, excerpt)
            val content = entity.content?.rendered
            if (content == null) statement.bindNull(9) else statement.bindString(9, content)
        }
    }

    /**
     * SharedSQLiteStatement reuses one compiled statement. Each acquire must be matched by a
     * release.
     */
    private val deleteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM blog_table"
    }

    // Empties the table, so the next saveBlogs leaves only the fresh list.
    override suspend fun refresh() {
        // Passing true runs the callable as a transaction on Room's transaction executor.
        CoroutinesRoom.execute(database, true, Callable<Unit> {
            // The statement is acquired before the transaction begins. It is released in the
            // finally block after endTransaction, so it goes back even if the delete throws.
            val statement = deleteStatement.acquire()
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                // The transaction is marked successful only after the delete returns. If it
                // throws, endTransaction rolls it back.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                deleteStatement.release(statement)
            }
        })
    }

    override suspend fun saveBlogs(blogs: List<BlogItem>) {
        CoroutinesRoom.execute(database, true, Callable<Unit> {
            database.beginTransaction()
            try {
                // The whole list goes in within one transaction, so either every row is written or
                // none is. An empty list commits without changing anything.
                insertAdapter.insert(blogs)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun getBlogs(): List<BlogItem> {
        // The query has no bind arguments, hence 0. It is released in the finally block below.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM blog_table", 0)
        // false means no transaction. The CancellationSignal lets Room cancel the read when the
        // calling coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable<List<BlogItem>> {
            val _cursor: Cursor = query(database, _statement, false, null)
            try {
                // getColumnIndexOrThrow throws if a column is missing. A schema that differs from
                // these names therefore fails at read time instead of producing empty fields.
                val _cursorIndexOfDate = getColumnIndexOrThrow(_cursor, "date")
                val _cursorIndexOfMediaUrl = getColumnIndexOrThrow(_cursor, "jetpackFeaturedMediaUrl")
                val _cursorIndexOfLink = getColumnIndexOrThrow(_cursor, "link")
                val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfSlug = getColumnIndexOrThrow(_cursor, "slug")
                val _cursorIndexOfIsAd = getColumnIndexOrThrow(_cursor, "isAd")
                val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "titlerendered")
                val _cursorIndexOfExcerpt = getColumnIndexOrThrow(_cursor, "excerptrendered")
                val _cursorIndexOfContent = getColumnIndexOrThrow(_cursor, "contentrendered")
                // The list is presized to the cursor's row count.
                val _result = ArrayList<BlogItem>(_cursor.count)
                while (_cursor.moveToNext()) {
                    // Arguments follow BlogItem's constructor order, not the column order. Title
                    // and excerpt come before slug, and content comes last.
                    val _item = BlogItem(
                        if (_cursor.isNull(_cursorIndexOfDate)) null else _cursor.getString(_cursorIndexOfDate),
                        if (_cursor.isNull(_cursorIndexOfMediaUrl)) null else _cursor.getString(_cursorIndexOfMediaUrl),
                        if (_cursor.isNull(_cursorIndexOfLink)) null else _cursor.getString(_cursorIndexOfLink),
                        if (_cursor.isNull(_cursorIndexOfId)) null else _cursor.getInt(_cursorIndexOfId),
                        if (_cursor.isNull(_cursorIndexOfTitle)) null else Title(_cursor.getString(_cursorIndexOfTitle)),
                        if (_cursor.isNull(_cursorIndexOfExcerpt)) null else Excerpt(_cursor.getString(_cursorIndexOfExcerpt)),
                        if (_cursor.isNull(_cursorIndexOfSlug)) null else _cursor.getString(_cursorIndexOfSlug),
                        if (_cursor.isNull(_cursorIndexOfContent)) null else Content(_cursor.getString(_cursorIndexOfContent))
                    )
                    // isAd is not a constructor argument, so it is set afterwards. 0 maps to false
                    // and any other value maps to true.
                    _item.isAd = _cursor.getInt(_cursorIndexOfIsAd) != 0
                    _result.add(_item)
                }
                _result
            } finally {
                // The cursor is closed and the query released even when mapping throws.
                _cursor.close()
                _statement.release()
            }
        })
    }
}

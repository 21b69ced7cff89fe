/*
 * Provides a reusable statement that deletes every row of videos_table when executed.
 */
package videos

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class VideosDeleteAdapter(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    public override fun createQuery() = "DELETE FROM videos_table"
}

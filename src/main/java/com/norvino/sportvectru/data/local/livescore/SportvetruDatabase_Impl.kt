/*
 * Implements the Room database declared by SportvetruDatabase. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates the four tables plus room_master_table on a fresh file,
 * drops them on destructive migration, and checks each table against an expected column map when
 * the file is opened. onOpen then stores the database handle and starts the invalidation tracker
 * before forwarding to callbacks. createInvalidationTracker names the same four tables so their
 * changes can be observed, and clearAllTables empties them. Each DAO accessor builds its
 * implementation at most once, caching it in a volatile field guarded by a lock on this object.
 */
package com.norvino.sportvectru.data.local.livescore

import android.content.Context
import blog.BlogRepository
import blog.BlogRepositoryImpl
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.db.sports.FootballRepository
import app.db.sports.RemoteDataSourceHolder
import app.db.sports.SportsDaoImpl
import videos.GsonHolder
import videos.VideosDao
import videos.VideosDaoImpl

/**
 * Four tables are created and validated here, but only three DAOs are exposed. Table SQL, the
 * expected-column maps in onValidateSchema and the name list in createInvalidationTracker must be
 * changed together.
 */
class SportvetruDatabase_Impl : SportvetruDatabase() {
  @Volatile
  @JvmField
  var livescoreDao: SportsDaoImpl? = null

  /**
   * Cache for blogDao(), filled once under the same lock and read without it, as with
   * livescoreDao.
   */
  @Volatile
  @JvmField
  var blogDao: BlogRepositoryImpl? = null

  /**
   * Cache for playerDao(), holding a VideosDaoImpl; the parent's videosDao() reaches this same
   * instance through playerDao().
   */
  @Volatile
  @JvmField
  var playerDao: VideosDaoImpl? = null

  // Builds the open helper that creates, drops and validates the four tables.
  public override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(1) declares schema version 1. The first hash string passed after the delegate must
    // equal the one createAllTables writes into room_master_table, because RoomOpenHelper compares
    // the stored hash with the expected ones on open and throws if none matches.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(configuration, object : RoomOpenHelper.Delegate(1) {
      // Runs when Room creates the schema; IF NOT EXISTS turns each statement into a no-op for a
      // table that is already present.
      public override fun createAllTables(_db: SupportSQLiteDatabase) {
        // A column added here with no matching entry in the livescore map in onValidateSchema makes
        // validation fail. The same is true for a renamed column or a changed type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `livescore` (`events` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `fixturedate` TEXT, `fixturetimezone` TEXT, `fixtureid` INTEGER, `fixturereferee` TEXT, `fixturetimestamp` INTEGER, `fixturevenuecity` TEXT, `fixturevenuename` TEXT, `fixturevenueid` INTEGER, `fixtureperiodsfirst` INTEGER, `fixtureperiodssecond` INTEGER, `fixturestatuselapsed` TEXT, `fixturestatusmatchStatusShort` TEXT, `fixturestatusmatchStatus` TEXT, `scoreaway` TEXT, `scorehome` TEXT, `scorepenaltyscoreaway` TEXT, `scorepenaltyscorehome` TEXT, `scorefulltimescoreaway` TEXT, `scorefulltimescorehome` TEXT, `scoreextratimescoreaway` TEXT, `scoreextratimescorehome` TEXT, `teamawayteamwinner` INTEGER, `teamawayteamname` TEXT, `teamawayteamlogo` TEXT, `teamawayteamid` INTEGER, `teamhometeamwinner` INTEGER, `teamhometeamname` TEXT, `teamhometeamlogo` TEXT, `teamhometeamid` INTEGER, `leaguecountry` TEXT, `leagueflag` TEXT, `leagueround` TEXT, `leaguename` TEXT, `leaguelogo` TEXT, `leagueseason` TEXT, `leagueid` INTEGER, `goalsaway` TEXT, `goalshome` TEXT)")
        // blog_table keys on id without AUTOINCREMENT, unlike the other three tables. isAd is the
        // only NOT NULL column of all four tables, matching the true notNull flag in its
        // validation entry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `blog_table` (`date` TEXT, `jetpackFeaturedMediaUrl` TEXT, `link` TEXT, `id` INTEGER, `slug` TEXT, `isAd` INTEGER NOT NULL, `titlerendered` TEXT, `excerptrendered` TEXT, `contentrendered` TEXT, PRIMARY KEY(`id`))")
        // id is AUTOINCREMENT, so SQLite does not hand out the id of a deleted row again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `videos_table` (`date` TEXT, `thumbnail` TEXT, `matchviewUrl` TEXT, `competition` TEXT, `videos` TEXT, `title` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `competitionUrl` TEXT)")
        // The key of this table is primarkey, not id; its validation map must use the same
        // spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `player_view_history` (`statistics` TEXT, `primarkey` INTEGER PRIMARY KEY AUTOINCREMENT, `playerdetailsinjured` INTEGER, `playerdetailsfirstname` TEXT, `playerdetailsnationality` TEXT, `playerdetailsname` TEXT, `playerdetailsweight` TEXT, `playerdetailsphoto` TEXT, `playerdetailsid` INTEGER, `playerdetailsage` INTEGER, `playerdetailslastname` TEXT, `playerdetailsheight` TEXT, `playerdetailsbirthdate` TEXT, `playerdetailsbirthcountry` TEXT, `playerdetailsbirthplace` TEXT)")
        // room_master_table holds the identity hash that RoomOpenHelper checks on later opens;
        // neither dropAllTables nor clearAllTables touches it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // A fixed row id with INSERT OR REPLACE keeps a single row that is overwritten, never
        // duplicated, if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a6af7d671f6b7b8911a7f8bf847b7d1e')")
      }

      // Drops only the four data tables, then lets each registered callback react through
      // onDestructiveMigration; room_master_table is left in place.
      public override fun dropAllTables(_db: SupportSQLiteDatabase) {
        _db.execSQL("DROP TABLE IF EXISTS `livescore`")
        _db.execSQL("DROP TABLE IF EXISTS `blog_table`")
        _db.execSQL("DROP TABLE IF EXISTS `videos_table`")
        _db.execSQL("DROP TABLE IF EXISTS `player_view_history`")
        // mCallbacks stays null when no callbacks were added, so every loop over it is guarded
        // first.
        if (this@SportvetruDatabase_Impl.mCallbacks != null) {
          for (_i in this@SportvetruDatabase_Impl.mCallbacks!!.indices) {
            this@SportvetruDatabase_Impl.mCallbacks!!.get(_i).onDestructiveMigration(_db)
          }
        }
      }

      // Only forwards creation to the callbacks; the tables themselves come from createAllTables.
      public override fun onCreate(_db: SupportSQLiteDatabase) {
        if (this@SportvetruDatabase_Impl.mCallbacks != null) {
          for (_i in this@SportvetruDatabase_Impl.mCallbacks!!.indices) {
            this@SportvetruDatabase_Impl.mCallbacks!!.get(_i).onCreate(_db)
          }
        }
      }

      public override fun onOpen(_db: SupportSQLiteDatabase) {
        // mDatabase is set, and the invalidation tracker initialised, before any callback is handed
        // the database, so the callbacks run after both.
        this@SportvetruDatabase_Impl.mDatabase = _db
        this@SportvetruDatabase_Impl.internalInitInvalidationTracker(_db)
        if (this@SportvetruDatabase_Impl.mCallbacks != null) {
          for (_i in this@SportvetruDatabase_Impl.mCallbacks!!.indices) {
            this@SportvetruDatabase_Impl.mCallbacks!!.get(_i).onOpen(_db)
          }
        }
      }

      public override fun onPostMigrate(_db: SupportSQLiteDatabase) {
      }

      // Removes FTS sync triggers before any migration runs; none of the four tables created here
      // is an FTS table, and the shadow-table map in createInvalidationTracker is empty.
      public override fun onPreMigrate(_db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(_db)
      }

      // Compares the expected schema of each table with the one found on disk.
      public override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity of 40 equals the number of livescore columns. The fourth argument is 1 only
        // for id, the primary key declared in the CREATE TABLE, and 0 for every other column.
        val _columnsLivescore: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(40)
        // Arguments are column name, type affinity, notNull, position in the primary key (0 when
        // not part of it), default value (null, as no DEFAULT is declared) and a final 1 shared by
        // all entries.
        _columnsLivescore.put("events", TableInfo.Column("events", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsLivescore.put("fixturedate", TableInfo.Column("fixturedate", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("fixturetimezone", TableInfo.Column("fixturetimezone", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("fixtureid", TableInfo.Column("fixtureid", "INTEGER", false, 0, null, 1))
        _columnsLivescore.put("fixturereferee", TableInfo.Column("fixturereferee", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("fixturetimestamp", TableInfo.Column("fixturetimestamp", "INTEGER", false, 0, null, 1))
        _columnsLivescore.put("fixturevenuecity", TableInfo.Column("fixturevenuecity", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("fixturevenuename", TableInfo.Column("fixturevenuename", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("fixturevenueid", TableInfo.Column("fixturevenueid", "INTEGER", false, 0, null, 1))
        _columnsLivescore.put("fixtureperiodsfirst", TableInfo.Column("fixtureperiodsfirst", "INTEGER", false, 0, null, 1))
        _columnsLivescore.put("fixtureperiodssecond", TableInfo.Column("fixtureperiodssecond", "INTEGER", false, 0, null, 1))
        _columnsLivescore.put("fixturestatuselapsed", TableInfo.Column("fixturestatuselapsed", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("fixturestatusmatchStatusShort", TableInfo.Column("fixturestatusmatchStatusShort", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("fixturestatusmatchStatus", TableInfo.Column("fixturestatusmatchStatus", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("scoreaway", TableInfo.Column("scoreaway", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("scorehome", TableInfo.Column("scorehome", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("scorepenaltyscoreaway", TableInfo.Column("scorepenaltyscoreaway", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("scorepenaltyscorehome", TableInfo.Column("scorepenaltyscorehome", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("scorefulltimescoreaway", TableInfo.Column("scorefulltimescoreaway", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("scorefulltimescorehome", TableInfo.Column("scorefulltimescorehome", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("scoreextratimescoreaway", TableInfo.Column("scoreextratimescoreaway", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("scoreextratimescorehome", TableInfo.Column("scoreextratimescorehome", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("teamawayteamwinner", TableInfo.Column("teamawayteamwinner", "INTEGER", false, 0, null, 1))
        _columnsLivescore.put("teamawayteamname", TableInfo.Column("teamawayteamname", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("teamawayteamlogo", TableInfo.Column("teamawayteamlogo", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("teamawayteamid", TableInfo.Column("teamawayteamid", "INTEGER", false, 0, null, 1))
        _columnsLivescore.put("teamhometeamwinner", TableInfo.Column("teamhometeamwinner", "INTEGER", false, 0, null, 1))
        _columnsLivescore.put("teamhometeamname", TableInfo.Column("teamhometeamname", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("teamhometeamlogo", TableInfo.Column("teamhometeamlogo", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("teamhometeamid", TableInfo.Column("teamhometeamid", "INTEGER", false, 0, null, 1))
        _columnsLivescore.put("leaguecountry", TableInfo.Column("leaguecountry", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("leagueflag", TableInfo.Column("leagueflag", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("leagueround", TableInfo.Column("leagueround", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("leaguename", TableInfo.Column("leaguename", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("leaguelogo", TableInfo.Column("leaguelogo", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("leagueseason", TableInfo.Column("leagueseason", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("leagueid", TableInfo.Column("leagueid", "INTEGER", false, 0, null, 1))
        _columnsLivescore.put("goalsaway", TableInfo.Column("goalsaway", "TEXT", false, 0, null, 1))
        _columnsLivescore.put("goalshome", TableInfo.Column("goalshome", "TEXT", false, 0, null, 1))
        // livescore declares neither foreign keys nor indices, so both expected sets are empty.
        val _foreignKeysLivescore: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesLivescore: HashSet<Nothing> = HashSet<Nothing>(0)
        // TableInfo equality compares name, columns, foreign keys and indices; column comparison
        // covers type affinity, notNull and primary-key position, so any of these differing on
        // disk fails.
        val _infoLivescore: TableInfo = TableInfo("livescore", _columnsLivescore, _foreignKeysLivescore, _indicesLivescore)
        // Reads the table as it actually exists in the opened file.
        val _existingLivescore: TableInfo = TableInfo.read(_db, "livescore")
        // Validation stops at the first mismatching table; the tables after it are not checked.
        if (!_infoLivescore.equals(_existingLivescore)) {
          // The message names the table, the model class in parentheses, then the expected and
          // found TableInfo text so the differing columns can be compared.
          return RoomOpenHelper.ValidationResult(false, "livescore(com.norvino.sportvectru.data.models.livescore.FixtureResponseItem).\n"
                  + " Expected:\n" + _infoLivescore + "\n" + " Found:\n" + _existingLivescore)
        }
        // blog_table has nine columns, matching the nine in its CREATE TABLE.
        val _columnsBlogTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsBlogTable.put("date", TableInfo.Column("date", "TEXT", false, 0, null, 1))
        _columnsBlogTable.put("jetpackFeaturedMediaUrl", TableInfo.Column("jetpackFeaturedMediaUrl", "TEXT", false, 0, null, 1))
        _columnsBlogTable.put("link", TableInfo.Column("link", "TEXT", false, 0, null, 1))
        // Primary-key position 1 although the SQL declares the key through a separate PRIMARY
        // KEY(`id`) clause; both forms read back the same.
        _columnsBlogTable.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsBlogTable.put("slug", TableInfo.Column("slug", "TEXT", false, 0, null, 1))
        // The only entry with notNull true, matching isAd INTEGER NOT NULL.
        _columnsBlogTable.put("isAd", TableInfo.Column("isAd", "INTEGER", true, 0, null, 1))
        _columnsBlogTable.put("titlerendered", TableInfo.Column("titlerendered", "TEXT", false, 0, null, 1))
        _columnsBlogTable.put("excerptrendered", TableInfo.Column("excerptrendered", "TEXT", false, 0, null, 1))
        _columnsBlogTable.put("contentrendered", TableInfo.Column("contentrendered", "TEXT", false, 0, null, 1))
        val _foreignKeysBlogTable: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesBlogTable: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoBlogTable: TableInfo = TableInfo("blog_table", _columnsBlogTable, _foreignKeysBlogTable,
            _indicesBlogTable)
        val _existingBlogTable: TableInfo = TableInfo.read(_db, "blog_table")
        if (!_infoBlogTable.equals(_existingBlogTable)) {
          return RoomOpenHelper.ValidationResult(false, "blog_table(com.norvino.sportvectru.data.models.blog.BlogItem).\n"
                  + " Expected:\n" + _infoBlogTable + "\n" + " Found:\n" + _existingBlogTable)
        }
        // videos_table has eight columns, with id as the primary key.
        val _columnsVideosTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsVideosTable.put("date", TableInfo.Column("date", "TEXT", false, 0, null, 1))
        _columnsVideosTable.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1))
        _columnsVideosTable.put("matchviewUrl", TableInfo.Column("matchviewUrl", "TEXT", false, 0, null, 1))
        _columnsVideosTable.put("competition", TableInfo.Column("competition", "TEXT", false, 0, null, 1))
        _columnsVideosTable.put("videos", TableInfo.Column("videos", "TEXT", false, 0, null, 1))
        _columnsVideosTable.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsVideosTable.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsVideosTable.put("competitionUrl", TableInfo.Column("competitionUrl", "TEXT", false, 0, null, 1))
        val _foreignKeysVideosTable: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesVideosTable: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoVideosTable: TableInfo = TableInfo("videos_table", _columnsVideosTable, _foreignKeysVideosTable,
            _indicesVideosTable)
        val _existingVideosTable: TableInfo = TableInfo.read(_db, "videos_table")
        if (!_infoVideosTable.equals(_existingVideosTable)) {
          return RoomOpenHelper.ValidationResult(false, "videos_table(com.norvino.sportvectru.data.models.videos.VideoResponseItem).\n"
                  + " Expected:\n" + _infoVideosTable + "\n" + " Found:\n" + _existingVideosTable)
        }
        // player_view_history has 15 columns and is keyed on primarkey.
        val _columnsPlayerViewHistory: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(15)
        _columnsPlayerViewHistory.put("statistics", TableInfo.Column("statistics", "TEXT", false, 0, null, 1))
        _columnsPlayerViewHistory.put("primarkey", TableInfo.Column("primarkey", "INTEGER", false, 1, null, 1))
        _columnsPlayerViewHistory.put("playerdetailsinjured", TableInfo.Column("playerdetailsinjured", "INTEGER", false, 0, null, 1))
        _columnsPlayerViewHistory.put("playerdetailsfirstname", TableInfo.Column("playerdetailsfirstname", "TEXT", false, 0, null, 1))
        _columnsPlayerViewHistory.put("playerdetailsnationality", TableInfo.Column("playerdetailsnationality", "TEXT", false, 0, null, 1))
        _columnsPlayerViewHistory.put("playerdetailsname", TableInfo.Column("playerdetailsname", "TEXT", false, 0, null, 1))
        _columnsPlayerViewHistory.put("playerdetailsweight", TableInfo.Column("playerdetailsweight", "TEXT", false, 0, null, 1))
        _columnsPlayerViewHistory.put("playerdetailsphoto", TableInfo.Column("playerdetailsphoto", "TEXT", false, 0, null, 1))
        _columnsPlayerViewHistory.put("playerdetailsid", TableInfo.Column("playerdetailsid", "INTEGER", false, 0, null, 1))
        _columnsPlayerViewHistory.put("playerdetailsage", TableInfo.Column("playerdetailsage", "INTEGER", false, 0, null, 1))
        _columnsPlayerViewHistory.put("playerdetailslastname", TableInfo.Column("playerdetailslastname", "TEXT", false, 0, null, 1))
        _columnsPlayerViewHistory.put("playerdetailsheight", TableInfo.Column("playerdetailsheight", "TEXT", false, 0, null, 1))
        _columnsPlayerViewHistory.put("playerdetailsbirthdate", TableInfo.Column("playerdetailsbirthdate", "TEXT", false, 0, null, 1))
        _columnsPlayerViewHistory.put("playerdetailsbirthcountry", TableInfo.Column("playerdetailsbirthcountry", "TEXT", false, 0, null, 1))
        _columnsPlayerViewHistory.put("playerdetailsbirthplace", TableInfo.Column("playerdetailsbirthplace", "TEXT", false, 0, null, 1))
        val _foreignKeysPlayerViewHistory: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesPlayerViewHistory: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoPlayerViewHistory: TableInfo = TableInfo("player_view_history", _columnsPlayerViewHistory, _foreignKeysPlayerViewHistory, _indicesPlayerViewHistory)
        val _existingPlayerViewHistory: TableInfo = TableInfo.read(_db, "player_view_history")
        if (!_infoPlayerViewHistory.equals(_existingPlayerViewHistory)) {
          return RoomOpenHelper.ValidationResult(false, "player_view_history(com.norvino.sportvectru.data.models.player.PlayerResponseItem).\n"
                  + " Expected:\n" + _infoPlayerViewHistory + "\n" + " Found:\n" + _existingPlayerViewHistory)
        }
        // Reached only when all four tables match; null means there is no error message.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "a6af7d671f6b7b8911a7f8bf847b7d1e", "d27704174b5062190ad7ff8d36293184")
    val context: Context = configuration.context
    // configuration.name becomes the database file name, and _openCallback receives the helper's
    // create, upgrade and open events.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(context, configuration.name, _openCallback, false)
    // The factory chosen in the configuration builds the actual helper around that callback.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * Lists the four tables whose writes the tracker watches; a table missing from the list cannot
   * be observed. No FTS shadow tables or views exist, so both maps are empty.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "livescore", "blog_table", "videos_table", "player_view_history")
  }

  // Empties the four data tables in one transaction; room_master_table keeps its hash.
  public override fun clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread()
    // Getting writableDatabase may open the file first, which runs the open helper's callbacks.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // beginTransaction sits inside try so endTransaction in finally always runs; if any DELETE
      // throws, setTransactionSuccessful is skipped and all four deletes roll back together.
      super.beginTransaction()
      // DELETE without WHERE removes every row but keeps the tables and their schema; the
      // AUTOINCREMENT counters that SQLite keeps for these tables are not reset.
      _db.execSQL("DELETE FROM `livescore`")
      _db.execSQL("DELETE FROM `blog_table`")
      _db.execSQL("DELETE FROM `videos_table`")
      _db.execSQL("DELETE FROM `player_view_history`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
    }
  }

  /**
   * No auto-migration specs are required, so an empty set is returned.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _typesToConverters: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _typesToConverters
  }

  /**
   * This database has no auto-migrations; the map argument is not used.
   */
  public override fun getAutoMigrations(map: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: List<Migration> = Arrays.asList<Migration>()
    return _autoMigrations
  }

  // Type converter classes needed by each DAO.
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // FootballRepository uses RemoteDataSourceHolder and VideosDao uses GsonHolder. BlogRepository
    // is given an empty list rather than being left out, so every DAO has an entry.
    _typeConvertersMap.put(FootballRepository::class.java,
            Arrays.asList<Class<*>>(RemoteDataSourceHolder::class.java))
    _typeConvertersMap.put(BlogRepository::class.java,
            Collections.emptyList())
    _typeConvertersMap.put(VideosDao::class.java,
            Arrays.asList<Class<*>>(GsonHolder::class.java))
    return _typeConvertersMap
  }

  /**
   * Double-checked locking: the fast path returns the cached instance without locking, and inside
   * the lock the null check is repeated. For example, if threads A and B both find null, A takes
   * the lock and creates the SportsDaoImpl, then B takes it, sees non-null and returns A's
   * instance. The lock is this database object, shared with the other two accessors.
   */
  public override fun livescoreDao(): FootballRepository {
    if (livescoreDao != null) {
      return livescoreDao!!
    }
    synchronized(this) {
      if (livescoreDao == null) {
        livescoreDao = SportsDaoImpl(this)
      }
      return livescoreDao!!
    }
  }

  /**
   * Same pattern as livescoreDao(); the parent's newsDao() also lands here.
   */
  public override fun blogDao(): BlogRepository {
    if (blogDao != null) {
      return blogDao!!
    }
    synchronized(this) {
      if (blogDao == null) {
        blogDao = BlogRepositoryImpl(this)
      }
      return blogDao!!
    }
  }

  /**
   * Same pattern, reached directly or through the parent's videosDao().
   */
  public override fun playerDao(): VideosDao {
    if (playerDao != null) {
      return playerDao!!
    }
    synchronized(this) {
      if (playerDao == null) {
        playerDao = VideosDaoImpl(this)
      }
      return playerDao!!
    }
  }
}

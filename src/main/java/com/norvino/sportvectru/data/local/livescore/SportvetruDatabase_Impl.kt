package com.norvino.sportvectru.data.local.livescore

import android.content.Context
import b1.i_2
import blog.BlogRepository
import blog.BlogRepositoryImpl
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import o5.k_2
import o5.w_2
import app.db.sports.FootballRepository
import sports.SportsConverters
import app.db.sports.SportsDaoImpl
import videos.VideosConverters
import videos.VideosDao
import videos.VideosDaoImpl

/**
 * Four tables are created and validated here, but only three DAOs are exposed. Table SQL, the
 * expected-column maps in g and the name list in d must be changed together.
 */
class SportvetruDatabase_Impl : SportvetruDatabase() {
  /**
   * Volatile lets the unlocked read in each getter see a fully built DAO once another thread has
   * published it.
   */
  @Volatile
  @JvmField
  var livescoreDao: SportsDaoImpl? = null

  @Volatile
  @JvmField
  var blogDao: BlogRepositoryImpl? = null

  @Volatile
  @JvmField
  var playerDao: VideosDaoImpl? = null

  // Builds the open helper that creates, drops and validates the four tables.
  public override fun e(configuration: o5.e_2): s5.c_2 {
    val _openCallback: w_2 = w_2(configuration, object : w_2.a_2(1) {
      public override fun a(_db: t5.c_2) {
        // A column added here with no matching entry in the livescore map in g makes validation
        // fail. The same is true for a renamed column or a changed type.
        _db.i("CREATE TABLE IF NOT EXISTS `livescore` (`events` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `fixturedate` TEXT, `fixturetimezone` TEXT, `fixtureid` INTEGER, `fixturereferee` TEXT, `fixturetimestamp` INTEGER, `fixturevenuecity` TEXT, `fixturevenuename` TEXT, `fixturevenueid` INTEGER, `fixtureperiodsfirst` INTEGER, `fixtureperiodssecond` INTEGER, `fixturestatuselapsed` TEXT, `fixturestatusmatchStatusShort` TEXT, `fixturestatusmatchStatus` TEXT, `scoreaway` TEXT, `scorehome` TEXT, `scorepenaltyscoreaway` TEXT, `scorepenaltyscorehome` TEXT, `scorefulltimescoreaway` TEXT, `scorefulltimescorehome` TEXT, `scoreextratimescoreaway` TEXT, `scoreextratimescorehome` TEXT, `teamawayteamwinner` INTEGER, `teamawayteamname` TEXT, `teamawayteamlogo` TEXT, `teamawayteamid` INTEGER, `teamhometeamwinner` INTEGER, `teamhometeamname` TEXT, `teamhometeamlogo` TEXT, `teamhometeamid` INTEGER, `leaguecountry` TEXT, `leagueflag` TEXT, `leagueround` TEXT, `leaguename` TEXT, `leaguelogo` TEXT, `leagueseason` TEXT, `leagueid` INTEGER, `goalsaway` TEXT, `goalshome` TEXT)")
        // Unlike the other tables, id has no AUTOINCREMENT, so rows keep whatever id they are
        // inserted with. isAd is the only NOT NULL column in any table.
        _db.i("CREATE TABLE IF NOT EXISTS `blog_table` (`date` TEXT, `jetpackFeaturedMediaUrl` TEXT, `link` TEXT, `id` INTEGER, `slug` TEXT, `isAd` INTEGER NOT NULL, `titlerendered` TEXT, `excerptrendered` TEXT, `contentrendered` TEXT, PRIMARY KEY(`id`))")
        _db.i("CREATE TABLE IF NOT EXISTS `videos_table` (`date` TEXT, `thumbnail` TEXT, `matchviewUrl` TEXT, `competition` TEXT, `videos` TEXT, `title` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `competitionUrl` TEXT)")
        _db.i("CREATE TABLE IF NOT EXISTS `player_view_history` (`statistics` TEXT, `primarkey` INTEGER PRIMARY KEY AUTOINCREMENT, `playerdetailsinjured` INTEGER, `playerdetailsfirstname` TEXT, `playerdetailsnationality` TEXT, `playerdetailsname` TEXT, `playerdetailsweight` TEXT, `playerdetailsphoto` TEXT, `playerdetailsid` INTEGER, `playerdetailsage` INTEGER, `playerdetailslastname` TEXT, `playerdetailsheight` TEXT, `playerdetailsbirthdate` TEXT, `playerdetailsbirthcountry` TEXT, `playerdetailsbirthplace` TEXT)")
        _db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row with id 42 even if this runs again. The hash
        // literal must equal the first string passed after the callback below.
        _db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a6af7d671f6b7b8911a7f8bf847b7d1e')")
      }

      // Only the four data tables are dropped, so room_master_table and its stored hash survive.
      public override fun b(_db: t5.c_2) {
        _db.i("DROP TABLE IF EXISTS `livescore`")
        _db.i("DROP TABLE IF EXISTS `blog_table`")
        _db.i("DROP TABLE IF EXISTS `videos_table`")
        _db.i("DROP TABLE IF EXISTS `player_view_history`")
        if (this@SportvetruDatabase_Impl.g != null) {
          for (_i in this@SportvetruDatabase_Impl.g.indices) {
            this@SportvetruDatabase_Impl.g.get(_i).javaClass
          }
        }
      }

      public override fun c(_db: t5.c_2) {
        if (this@SportvetruDatabase_Impl.g != null) {
          for (_i in this@SportvetruDatabase_Impl.g.indices) {
            this@SportvetruDatabase_Impl.g.get(_i).javaClass
          }
        }
      }

      public override fun d(_db: t5.c_2) {
        // Field a is set, and l runs, before any entry of g is handed the database, so those
        // entries run after both.
        this@SportvetruDatabase_Impl.a = _db
        this@SportvetruDatabase_Impl.l(_db)
        if (this@SportvetruDatabase_Impl.g != null) {
          for (_i in this@SportvetruDatabase_Impl.g.indices) {
            this@SportvetruDatabase_Impl.g.get(_i).a(_db)
          }
        }
      }

      public override fun e() {
      }

      public override fun f(_db: t5.c_2) {
        i_2.k(_db)
      }

      // Compares the expected schema of each table with the one found on disk.
      public override fun g(_db: t5.c_2): w_2.b_2 {
        // The capacity of 40 equals the number of livescore columns. The first argument is 1 only
        // for id, the primary key declared in the CREATE TABLE, and 0 for every other column.
        val _columnsLivescore: HashMap<String, q5.a_2.a_3> = HashMap<String, q5.a_2.a_3>(40)
        _columnsLivescore.put("events", q5.a_2.a_3(0, "events", "TEXT", null, false, 1))
        _columnsLivescore.put("id", q5.a_2.a_3(1, "id", "INTEGER", null, false, 1))
        _columnsLivescore.put("fixturedate", q5.a_2.a_3(0, "fixturedate", "TEXT", null, false, 1))
        _columnsLivescore.put("fixturetimezone", q5.a_2.a_3(0, "fixturetimezone", "TEXT", null, false, 1))
        _columnsLivescore.put("fixtureid", q5.a_2.a_3(0, "fixtureid", "INTEGER", null, false, 1))
        _columnsLivescore.put("fixturereferee", q5.a_2.a_3(0, "fixturereferee", "TEXT", null, false, 1))
        _columnsLivescore.put("fixturetimestamp", q5.a_2.a_3(0, "fixturetimestamp", "INTEGER", null, false, 1))
        _columnsLivescore.put("fixturevenuecity", q5.a_2.a_3(0, "fixturevenuecity", "TEXT", null, false, 1))
        _columnsLivescore.put("fixturevenuename", q5.a_2.a_3(0, "fixturevenuename", "TEXT", null, false, 1))
        _columnsLivescore.put("fixturevenueid", q5.a_2.a_3(0, "fixturevenueid", "INTEGER", null, false, 1))
        _columnsLivescore.put("fixtureperiodsfirst", q5.a_2.a_3(0, "fixtureperiodsfirst", "INTEGER", null, false, 1))
        _columnsLivescore.put("fixtureperiodssecond", q5.a_2.a_3(0, "fixtureperiodssecond", "INTEGER", null, false, 1))
        _columnsLivescore.put("fixturestatuselapsed", q5.a_2.a_3(0, "fixturestatuselapsed", "TEXT", null, false, 1))
        _columnsLivescore.put("fixturestatusmatchStatusShort", q5.a_2.a_3(0, "fixturestatusmatchStatusShort", "TEXT", null, false, 1))
        _columnsLivescore.put("fixturestatusmatchStatus", q5.a_2.a_3(0, "fixturestatusmatchStatus", "TEXT", null, false, 1))
        _columnsLivescore.put("scoreaway", q5.a_2.a_3(0, "scoreaway", "TEXT", null, false, 1))
        _columnsLivescore.put("scorehome", q5.a_2.a_3(0, "scorehome", "TEXT", null, false, 1))
        _columnsLivescore.put("scorepenaltyscoreaway", q5.a_2.a_3(0, "scorepenaltyscoreaway", "TEXT", null, false, 1))
        _columnsLivescore.put("scorepenaltyscorehome", q5.a_2.a_3(0, "scorepenaltyscorehome", "TEXT", null, false, 1))
        _columnsLivescore.put("scorefulltimescoreaway", q5.a_2.a_3(0, "scorefulltimescoreaway", "TEXT", null, false, 1))
        _columnsLivescore.put("scorefulltimescorehome", q5.a_2.a_3(0, "scorefulltimescorehome", "TEXT", null, false, 1))
        _columnsLivescore.put("scoreextratimescoreaway", q5.a_2.a_3(0, "scoreextratimescoreaway", "TEXT", null, false, 1))
        _columnsLivescore.put("scoreextratimescorehome", q5.a_2.a_3(0, "scoreextratimescorehome", "TEXT", null, false, 1))
        _columnsLivescore.put("teamawayteamwinner", q5.a_2.a_3(0, "teamawayteamwinner", "INTEGER", null, false, 1))
        _columnsLivescore.put("teamawayteamname", q5.a_2.a_3(0, "teamawayteamname", "TEXT", null, false, 1))
        _columnsLivescore.put("teamawayteamlogo", q5.a_2.a_3(0, "teamawayteamlogo", "TEXT", null, false, 1))
        _columnsLivescore.put("teamawayteamid", q5.a_2.a_3(0, "teamawayteamid", "INTEGER", null, false, 1))
        _columnsLivescore.put("teamhometeamwinner", q5.a_2.a_3(0, "teamhometeamwinner", "INTEGER", null, false, 1))
        _columnsLivescore.put("teamhometeamname", q5.a_2.a_3(0, "teamhometeamname", "TEXT", null, false, 1))
        _columnsLivescore.put("teamhometeamlogo", q5.a_2.a_3(0, "teamhometeamlogo", "TEXT", null, false, 1))
        _columnsLivescore.put("teamhometeamid", q5.a_2.a_3(0, "teamhometeamid", "INTEGER", null, false, 1))
        _columnsLivescore.put("leaguecountry", q5.a_2.a_3(0, "leaguecountry", "TEXT", null, false, 1))
        _columnsLivescore.put("leagueflag", q5.a_2.a_3(0, "leagueflag", "TEXT", null, false, 1))
        _columnsLivescore.put("leagueround", q5.a_2.a_3(0, "leagueround", "TEXT", null, false, 1))
        _columnsLivescore.put("leaguename", q5.a_2.a_3(0, "leaguename", "TEXT", null, false, 1))
        _columnsLivescore.put("leaguelogo", q5.a_2.a_3(0, "leaguelogo", "TEXT", null, false, 1))
        _columnsLivescore.put("leagueseason", q5.a_2.a_3(0, "leagueseason", "TEXT", null, false, 1))
        _columnsLivescore.put("leagueid", q5.a_2.a_3(0, "leagueid", "INTEGER", null, false, 1))
        _columnsLivescore.put("goalsaway", q5.a_2.a_3(0, "goalsaway", "TEXT", null, false, 1))
        _columnsLivescore.put("goalshome", q5.a_2.a_3(0, "goalshome", "TEXT", null, false, 1))
        val _foreignKeysLivescore: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesLivescore: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoLivescore: q5.a_2 = q5.a_2("livescore", _columnsLivescore, _foreignKeysLivescore, _indicesLivescore)
        val _existingLivescore: q5.a_2 = q5.a_2.a(_db, "livescore")
        // Checking stops at the first table that differs, so later tables are not examined. The
        // message names the table and model class and prints both the expected and found schema.
        if (!_infoLivescore.equals(_existingLivescore)) {
          return w_2.b_2(false, "livescore(com.norvino.sportvectru.data.models.livescore.FixtureResponseItem).\n"
                  + " Expected:\n" + _infoLivescore + "\n" + " Found:\n" + _existingLivescore)
        }
        // The capacity of 9 matches the blog_table column count, and id carries the 1 as its
        // primary key.
        val _columnsBlogTable: HashMap<String, q5.a_2.a_3> = HashMap<String, q5.a_2.a_3>(9)
        _columnsBlogTable.put("date", q5.a_2.a_3(0, "date", "TEXT", null, false, 1))
        _columnsBlogTable.put("jetpackFeaturedMediaUrl", q5.a_2.a_3(0, "jetpackFeaturedMediaUrl", "TEXT", null, false, 1))
        _columnsBlogTable.put("link", q5.a_2.a_3(0, "link", "TEXT", null, false, 1))
        _columnsBlogTable.put("id", q5.a_2.a_3(1, "id", "INTEGER", null, false, 1))
        _columnsBlogTable.put("slug", q5.a_2.a_3(0, "slug", "TEXT", null, false, 1))
        // true here mirrors the NOT NULL on isAd. Every other column in all four maps passes
        // false, since none of them is declared NOT NULL.
        _columnsBlogTable.put("isAd", q5.a_2.a_3(0, "isAd", "INTEGER", null, true, 1))
        _columnsBlogTable.put("titlerendered", q5.a_2.a_3(0, "titlerendered", "TEXT", null, false, 1))
        _columnsBlogTable.put("excerptrendered", q5.a_2.a_3(0, "excerptrendered", "TEXT", null, false, 1))
        _columnsBlogTable.put("contentrendered", q5.a_2.a_3(0, "contentrendered", "TEXT", null, false, 1))
        val _foreignKeysBlogTable: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesBlogTable: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoBlogTable: q5.a_2 = q5.a_2("blog_table", _columnsBlogTable, _foreignKeysBlogTable,
            _indicesBlogTable)
        val _existingBlogTable: q5.a_2 = q5.a_2.a(_db, "blog_table")
        if (!_infoBlogTable.equals(_existingBlogTable)) {
          return w_2.b_2(false, "blog_table(com.norvino.sportvectru.data.models.blog.BlogItem).\n"
                  + " Expected:\n" + _infoBlogTable + "\n" + " Found:\n" + _existingBlogTable)
        }
        // The capacity of 8 matches the videos_table columns, and id is marked 1 as the
        // AUTOINCREMENT primary key.
        val _columnsVideosTable: HashMap<String, q5.a_2.a_3> = HashMap<String, q5.a_2.a_3>(8)
        _columnsVideosTable.put("date", q5.a_2.a_3(0, "date", "TEXT", null, false, 1))
        _columnsVideosTable.put("thumbnail", q5.a_2.a_3(0, "thumbnail", "TEXT", null, false, 1))
        _columnsVideosTable.put("matchviewUrl", q5.a_2.a_3(0, "matchviewUrl", "TEXT", null, false, 1))
        _columnsVideosTable.put("competition", q5.a_2.a_3(0, "competition", "TEXT", null, false, 1))
        _columnsVideosTable.put("videos", q5.a_2.a_3(0, "videos", "TEXT", null, false, 1))
        _columnsVideosTable.put("title", q5.a_2.a_3(0, "title", "TEXT", null, false, 1))
        _columnsVideosTable.put("id", q5.a_2.a_3(1, "id", "INTEGER", null, false, 1))
        _columnsVideosTable.put("competitionUrl", q5.a_2.a_3(0, "competitionUrl", "TEXT", null, false, 1))
        val _foreignKeysVideosTable: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesVideosTable: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoVideosTable: q5.a_2 = q5.a_2("videos_table", _columnsVideosTable, _foreignKeysVideosTable,
            _indicesVideosTable)
        val _existingVideosTable: q5.a_2 = q5.a_2.a(_db, "videos_table")
        if (!_infoVideosTable.equals(_existingVideosTable)) {
          return w_2.b_2(false, "videos_table(com.norvino.sportvectru.data.models.videos.VideoResponseItem).\n"
                  + " Expected:\n" + _infoVideosTable + "\n" + " Found:\n" + _existingVideosTable)
        }
        // The capacity of 15 matches the player_view_history columns. primarkey, not an id column,
        // carries the 1 here.
        val _columnsPlayerViewHistory: HashMap<String, q5.a_2.a_3> = HashMap<String, q5.a_2.a_3>(15)
        _columnsPlayerViewHistory.put("statistics", q5.a_2.a_3(0, "statistics", "TEXT", null, false, 1))
        _columnsPlayerViewHistory.put("primarkey", q5.a_2.a_3(1, "primarkey", "INTEGER", null, false, 1))
        _columnsPlayerViewHistory.put("playerdetailsinjured", q5.a_2.a_3(0, "playerdetailsinjured", "INTEGER", null, false, 1))
        _columnsPlayerViewHistory.put("playerdetailsfirstname", q5.a_2.a_3(0, "playerdetailsfirstname", "TEXT", null, false, 1))
        _columnsPlayerViewHistory.put("playerdetailsnationality", q5.a_2.a_3(0, "playerdetailsnationality", "TEXT", null, false, 1))
        _columnsPlayerViewHistory.put("playerdetailsname", q5.a_2.a_3(0, "playerdetailsname", "TEXT", null, false, 1))
        _columnsPlayerViewHistory.put("playerdetailsweight", q5.a_2.a_3(0, "playerdetailsweight", "TEXT", null, false, 1))
        _columnsPlayerViewHistory.put("playerdetailsphoto", q5.a_2.a_3(0, "playerdetailsphoto", "TEXT", null, false, 1))
        _columnsPlayerViewHistory.put("playerdetailsid", q5.a_2.a_3(0, "playerdetailsid", "INTEGER", null, false, 1))
        _columnsPlayerViewHistory.put("playerdetailsage", q5.a_2.a_3(0, "playerdetailsage", "INTEGER", null, false, 1))
        _columnsPlayerViewHistory.put("playerdetailslastname", q5.a_2.a_3(0, "playerdetailslastname", "TEXT", null, false, 1))
        _columnsPlayerViewHistory.put("playerdetailsheight", q5.a_2.a_3(0, "playerdetailsheight", "TEXT", null, false, 1))
        _columnsPlayerViewHistory.put("playerdetailsbirthdate", q5.a_2.a_3(0, "playerdetailsbirthdate", "TEXT", null, false, 1))
        _columnsPlayerViewHistory.put("playerdetailsbirthcountry", q5.a_2.a_3(0, "playerdetailsbirthcountry", "TEXT", null, false, 1))
        _columnsPlayerViewHistory.put("playerdetailsbirthplace", q5.a_2.a_3(0, "playerdetailsbirthplace", "TEXT", null, false, 1))
        val _foreignKeysPlayerViewHistory: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesPlayerViewHistory: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoPlayerViewHistory: q5.a_2 = q5.a_2("player_view_history", _columnsPlayerViewHistory, _foreignKeysPlayerViewHistory, _indicesPlayerViewHistory)
        val _existingPlayerViewHistory: q5.a_2 = q5.a_2.a(_db, "player_view_history")
        if (!_infoPlayerViewHistory.equals(_existingPlayerViewHistory)) {
          return w_2.b_2(false, "player_view_history(com.norvino.sportvectru.data.models.player.PlayerResponseItem).\n"
                  + " Expected:\n" + _infoPlayerViewHistory + "\n" + " Found:\n" + _existingPlayerViewHistory)
        }
        // Reached only when all four tables compare equal. The null means no mismatch text.
        return w_2.b_2(true, null)
      }
    }, "a6af7d671f6b7b8911a7f8bf847b7d1e", "d27704174b5062190ad7ff8d36293184")
    val context: Context = configuration.a
    val _sqliteConfig: s5.c_2.b_2 = s5.c_2.b_2(context, configuration.b, _openCallback, false)
    return configuration.c.c(_sqliteConfig)
  }

  /**
   * The names passed must match the four created tables exactly. Both maps are empty because no
   * shadow tables or views are declared.
   */
  public override fun d(): k_2 {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return k_2(this, _shadowTablesMap, _viewTables, "livescore", "blog_table", "videos_table", "player_view_history")
  }

  /**
   * Always returns an empty set, since no type is registered here.
   */
  public override fun h(): Set<Class<Any>> {
    val _typesToConverters: HashSet<Class<Any>> = HashSet<Class<Any>>()
    return _typesToConverters
  }

  /**
   * Always returns an empty list, whatever map is passed.
   */
  public override fun f(map: LinkedHashMap<*, *>): List<p5.a_2> {
    val _autoMigrations: List<p5.a_2> = Arrays.asList<p5.a_2>()
    return _autoMigrations
  }

  // Type converter classes needed by each DAO.
  public override fun i(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // FootballRepository uses SportsConverters and VideosDao uses VideosConverters. BlogRepository
    // is given an empty list rather than being left out, so every DAO has an entry.
    _typeConvertersMap.put(FootballRepository::class.java,
            Arrays.asList<Class<*>>(SportsConverters::class.java))
    _typeConvertersMap.put(BlogRepository::class.java,
            Collections.emptyList())
    _typeConvertersMap.put(VideosDao::class.java,
            Arrays.asList<Class<*>>(VideosConverters::class.java))
    return _typeConvertersMap
  }

  /**
   * Double-checked locking: the unlocked read avoids taking the monitor after the first creation.
   * The shown code only ever assigns a non-null value to this field, so the !! cannot throw.
   */
  public override fun livescoreDao(): FootballRepository {
    if (livescoreDao != null) {
      return livescoreDao!!
    }
    synchronized(this) {
      // The check is repeated under the lock because two threads can both pass the first null
      // test. Without it each would build its own SportsDaoImpl.
      if (livescoreDao == null) {
        livescoreDao = SportsDaoImpl(this)
      }
      return livescoreDao!!
    }
  }

  public override fun blogDao(): BlogRepository {
    if (blogDao != null) {
      return blogDao!!
    }
    synchronized(this) {
      // Same repeated check as livescoreDao, so only one BlogRepositoryImpl is created per
      // database.
      if (blogDao == null) {
        blogDao = BlogRepositoryImpl(this)
      }
      return blogDao!!
    }
  }

  public override fun playerDao(): VideosDao {
    if (playerDao != null) {
      return playerDao!!
    }
    synchronized(this) {
      // This accessor hands out a VideosDaoImpl, and the repeated check under the lock keeps it to
      // one instance.
      if (playerDao == null) {
        playerDao = VideosDaoImpl(this)
      }
      return playerDao!!
    }
  }
}

package com.norvino.sportvectru.data.local.livescore

import blog.BlogRepository
import o5.v_2
import app.db.sports.FootballRepository
import videos.VideosDao

/**
 * Each DAO accessor is built lazily, and SportvetruDatabase_Impl keeps one instance per database.
 */
abstract class SportvetruDatabase : v_2(){
    abstract fun livescoreDao(): FootballRepository
    abstract fun blogDao():BlogRepository
    abstract fun playerDao():VideosDao
}

/*
 * Declares the Room database with three abstract DAO accessors; newsDao and videosDao return
 * whatever blogDao and playerDao return, under other names.
 */
package com.norvino.sportvectru.data.local.livescore

import blog.BlogRepository
import androidx.room.RoomDatabase
import app.db.sports.FootballRepository
import videos.VideosDao

abstract class SportvetruDatabase : RoomDatabase(){
    abstract fun livescoreDao(): FootballRepository
    abstract fun blogDao():BlogRepository
    abstract fun playerDao():VideosDao

    // The names AppComponent asks for.
    fun newsDao(): BlogRepository = blogDao()
    fun videosDao(): VideosDao = playerDao()
}

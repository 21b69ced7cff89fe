/*
 * Holds the videos table name constant, and JvmName sets the class name Java code sees.
 */
@file:JvmName("VideoResponseItemKt")

package com.norvino.sportvectru.data.models.videos

const val VIDEOS_TABLE_NAME ="videos_table"

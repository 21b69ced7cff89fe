/*
 * Table name for the history of viewed players, exposed to Java.
 */
@file:JvmName("PlayerResponseItemKt")

package com.norvino.sportvectru.data.models.player

const val PLAYER_SEARCH_HISTORY_TABLE_NAME = "player_view_history"

/*
 * Holds one PlayerApi instance as standingsRepositoryInt and has no behaviour of its own.
 */
package app.di2

import app.api.PlayerApi

class LeagueStandingsRef(
    val standingsRepositoryInt: PlayerApi
)

/*
 * Bundles the six holder objects, each wrapping a PlayerApi, into one value that has no logic.
 */
package app.di2

class Repositories(
    val leagueRef: LeagueStandingsRef,
    val formRef: FormStandingsRef,
    val tableRef: TableStandingsRef,
    val topScorersRef: TopScorersRef,
    val homeRef: HomeStandingsRef,
    val awayRef: AwayStandingsRef
)

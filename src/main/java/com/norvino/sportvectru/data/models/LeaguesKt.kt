/*
 * Defines fixed league catalogues as top-level read-only values, reached from Java through the
 * class LeaguesKt. leagueList and leagueListNews each open with a "For You" entry that has id 0
 * and High order, and every other entry in them is Low. topLeagues keeps bare ids, while
 * subTopLeagues keeps Leagues objects. LeagueOrder does not override equals and each entry builds
 * a new instance, so two Leagues with identical fields still compare unequal, and matching between
 * these lists has to go by id.
 */
@file:JvmName("LeaguesKt")

package com.norvino.sportvectru.data.models

/**
 * Entries keep their written order. Only "For You" has an order value above 1 (3 against 1), so a
 * descending stable sort on order.value moves it to the front and leaves the rest as listed.
 */
val leagueList = listOf<Leagues>(
    Leagues("For You", 0, order = LeagueOrder.High()),
    Leagues("Premier League", 39, order = LeagueOrder.Low()),
    Leagues("La Liga", 140, order = LeagueOrder.Low()),
    Leagues("Ligue 1", 61, order = LeagueOrder.Low()),
    Leagues("Serie A", 135, order = LeagueOrder.Low()),
    Leagues("Bundesliga", 78, order = LeagueOrder.Low()),
    Leagues("UEFA Champions League", 2, order = LeagueOrder.Low()),
    Leagues("UEFA Europa League", 3, order = LeagueOrder.Low()),
    Leagues("FA Cup", 45, order = LeagueOrder.Low()),
    Leagues("EFL Cup", 46, order = LeagueOrder.Low()),
    Leagues("Community Shield", 528, order = LeagueOrder.Low()),
    Leagues("Copa del Rey", 143, order = LeagueOrder.Low()),
    Leagues("Spain Super Cup", 556, order = LeagueOrder.Low()),
    Leagues("Italy Super Cup", 547, order = LeagueOrder.Low()),
    Leagues("Coppa Italia", 137, order = LeagueOrder.Low()),
    Leagues("DFB Pokal", 81, order = LeagueOrder.Low()),
    Leagues("Ger. Super Cup", 529, order = LeagueOrder.Low()),
    Leagues("Ger. Super Cup", 529, order = LeagueOrder.Low()),
    Leagues("Coupe de France", 66, order = LeagueOrder.Low()),
    Leagues("Coupe de France", 66, order = LeagueOrder.Low()),
    Leagues("Trophée des Champions", 526, order = LeagueOrder.Low()),
    Leagues("Euros", 4, order = LeagueOrder.Low()),
    Leagues("World Cup", 1, order = LeagueOrder.Low()),
    Leagues("AFCON", 6, order = LeagueOrder.Low())

)

/**
 * Shares its first six entries with leagueList, from "For You" through Bundesliga, and then adds
 * ids that no other list here uses, such as 9991, 9992, 9993, 877, 878, 149, 201 and 203.
 */
val leagueListNews = listOf<Leagues>(
    Leagues("For You", 0, order = LeagueOrder.High()),
    Leagues("Premier League", 39, order = LeagueOrder.Low()),
    Leagues("La Liga", 140, order = LeagueOrder.Low()),
    Leagues("Ligue 1", 61, order = LeagueOrder.Low()),
    Leagues("Serie A", 135, order = LeagueOrder.Low()),
    Leagues("Bundesliga", 78, order = LeagueOrder.Low()),
    Leagues("Transfers", 9993, order = LeagueOrder.Low()),
    Leagues("UEFA Champions League", 2, order = LeagueOrder.Low()),
    Leagues("UEFA Europa League", 3, order = LeagueOrder.Low()),
    Leagues("World Cup", 1, order = LeagueOrder.Low()),
    Leagues("FA Cup", 45, order = LeagueOrder.Low()),
    Leagues("Euros", 4, order = LeagueOrder.Low()),
    Leagues("AFCON", 6, order = LeagueOrder.Low()),
    Leagues("Nigeria/Africa", 9991, order = LeagueOrder.Low()),
    Leagues("NPFL", 9992, order = LeagueOrder.Low()),
    Leagues("MLS", 877, order = LeagueOrder.Low()),
    Leagues("Saudi Pro League", 878, order = LeagueOrder.Low()),
    Leagues("Boxing/MMA", 149, order = LeagueOrder.Low()),
    Leagues("Basketball", 201, order = LeagueOrder.Low()),
    Leagues("NPL", 203, order = LeagueOrder.Low()),




    )

/**
 * Holds plain Int ids rather than Leagues, so a lookup has to compare against Leagues.id. The ids
 * match World Cup, the two UEFA competitions and the five domestic leagues that follow "For You"
 * in leagueList.
 */
val topLeagues = listOf(1, 2, 3, 39, 140, 61, 135, 78)

/**
 * Holds, in the same order, exactly the leagueList entries that are neither "For You" nor named by
 * id in topLeagues. It is a separately built list, so an edit to leagueList is not carried over
 * here.
 */
val subTopLeagues = listOf<Leagues>(

    Leagues("FA Cup", 45, order = LeagueOrder.Low()),
    Leagues("EFL Cup", 46, order = LeagueOrder.Low()),
    Leagues("Community Shield", 528, order = LeagueOrder.Low()),
    Leagues("Copa del Rey", 143, order = LeagueOrder.Low()),
    Leagues("Spain Super Cup", 556, order = LeagueOrder.Low()),
    Leagues("Italy Super Cup", 547, order = LeagueOrder.Low()),
    Leagues("Coppa Italia", 137, order = LeagueOrder.Low()),
    Leagues("DFB Pokal", 81, order = LeagueOrder.Low()),
    Leagues("Ger. Super Cup", 529, order = LeagueOrder.Low()),
    Leagues("Ger. Super Cup", 529, order = LeagueOrder.Low()),
    Leagues("Coupe de France", 66, order = LeagueOrder.Low()),
    Leagues("Coupe de France", 66, order = LeagueOrder.Low()),
    Leagues("Trophée des Champions", 526, order = LeagueOrder.Low()),
    Leagues("Euros", 4, order = LeagueOrder.Low()),
    Leagues("AFCON", 6, order = LeagueOrder.Low())

)

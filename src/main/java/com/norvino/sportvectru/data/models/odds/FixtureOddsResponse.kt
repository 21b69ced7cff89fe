/*
 * Immutable data classes mirror a paged JSON odds reply, and each property carries, through
 * @JsonName, the JSON key it pairs with. Entries in the response list hold fixture, league, an
 * update string and bookmakers. Each bookmaker holds bets, and each bet holds values, so a single
 * price is reached as response[i].bookmakers[j].bets[k].values[n].odd. No logic runs here, and the
 * classes only hold what a decoder fills in.
 */
package com.norvino.sportvectru.data.models.odds

import json.JsonName

data class FixtureOddsResponse(
    @JsonName("errors")
    val errors: List<Any>,
    @JsonName("get")
    val `get`: String,
    @JsonName("paging")
    val paging: Paging,
    @JsonName("parameters")
    val parameters: Parameters,
    @JsonName("response")
    val response: List<Response>,
    @JsonName("results")
    val results: Int
) {
    data class Paging(
        @JsonName("current")
        val current: Int,
        @JsonName("total")
        val total: Int
    )

    data class Parameters(
        @JsonName("fixture")
        val fixture: String
    )

    data class Response(
        @JsonName("bookmakers")
        val bookmakers: List<Bookmaker>,
        @JsonName("fixture")
        val fixture: Fixture,
        @JsonName("league")
        val league: League,
        @JsonName("update")
        val update: String
    ) {
        data class Bookmaker(
            @JsonName("bets")
            val bets: List<Bet>,
            @JsonName("id")
            val id: Int,
            @JsonName("name")
            val name: String
        ) {
            data class Bet(
                @JsonName("id")
                val id: Int,
                @JsonName("name")
                val name: String,
                @JsonName("values")
                val values: List<Value>
            ) {
                data class Value(
                    @JsonName("odd")
                    val odd: String,
                    @JsonName("value")
                    val value: String
                )
            }
        }

        data class Fixture(
            @JsonName("date")
            val date: String,
            @JsonName("id")
            val id: Int,
            @JsonName("timestamp")
            val timestamp: Int,
            @JsonName("timezone")
            val timezone: String
        )

        data class League(
            @JsonName("country")
            val country: String,
            @JsonName("flag")
            val flag: String,
            @JsonName("id")
            val id: Int,
            @JsonName("logo")
            val logo: String,
            @JsonName("name")
            val name: String,
            @JsonName("season")
            val season: Int
        )
    }
}

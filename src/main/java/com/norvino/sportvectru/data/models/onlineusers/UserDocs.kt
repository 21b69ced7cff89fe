package com.norvino.sportvectru.data.models.onlineusers

/**
 * user's docs
 */

class UserDocs {
    // user's favourite league name
    var favourite_league: String? = null

    // the id of user's favourite league
    var favourite_leagueID: Int? = null

    // does the user want to receive the newsletter
    var newsletter: Boolean = false
}

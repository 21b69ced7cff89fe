package app.coroutines

import com.norvino.sportvectru.data.models.odds.FixtureOddsResponse

/*
*   Fixture Odds State
* @param loading loading bar
* @param data Fixture odds response data
* */
data class FixtureOddsState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val success: Boolean = false,
    val data: FixtureOddsResponse? = null
)

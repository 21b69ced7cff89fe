package app.repository

import app.api2.ApiService
import app.network.api.SportsApi

/**
 * Holds the livescore and predictions APIs. No operations are defined on it.
 */
class ScoresRepository(
    private val livescoreApi: SportsApi,
    private val predictionsApi: ApiService
) {
}

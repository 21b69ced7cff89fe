/*
 * Keeps one ServiceApi and exposes it unchanged as the read-only repository.
 */
package app.wiring

import app.api.ServiceApi

class ScoreRepoHolderE(liveScoreRepositoryInt: ServiceApi) {
    val repository: ServiceApi = liveScoreRepositoryInt
}

/*
 * Lowercase status strings that FixturePrediction matches, ignoring case, to pick a status.
 */
package com.norvino.sportvectru.data.models.predictions

enum class PredictionStatus(val status: String) {
    PENDING("pending"), LOST("lost"), WON("won")
}

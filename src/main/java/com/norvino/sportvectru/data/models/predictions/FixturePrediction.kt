/*
 * Holds one user's prediction for a fixture, with its date, points, provider, optional scores and
 * odds, and maps the raw status string to a PredictionStatus.
 */
package com.norvino.sportvectru.data.models.predictions

import java.util.Calendar
import java.util.Date

import serialization.JsonName

data class FixturePrediction(
    @JsonName("away")
    val away: Int? = null,
    @JsonName("date")
    val date: Date,
    @JsonName("fixture")
    val fixture: Int,
    @JsonName("home")
    val home: Int? = null,
    @JsonName("index")
    val index: Int? = null,
    @JsonName("point")
    val point: Float,
    @JsonName("provider")
    val provider: Int,
    @JsonName("status")
    val status: String,
    @JsonName("userUID")
    val userUID: String,
    @JsonName("odds")
    val odds: String? = null
) {
    /**
     * No-argument constructor with placeholders: the current time, fixture and provider 1, zero
     * points, and empty status and user id, so the status reads as PENDING.
     */
    constructor() : this(null, Calendar.getInstance().time, 1, null, null, 0.0f, 1, "", "")

    // Falls back to PENDING when the status string matches no known value.
    fun getPredictionStatus(): PredictionStatus {
        for (e in PredictionStatus.values()) {
            // The match ignores case, so "WON" or "Won" both give WON.
            if (e.status.equals(status, true)) {
                return e
            }
        }
        return PredictionStatus.PENDING
    }
}

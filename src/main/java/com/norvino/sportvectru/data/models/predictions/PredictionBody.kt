/*
 * Pairs a fixture, a chosen prediction value, a provider and a user uid under JSON names; home and
 * away scores stay null unless given.
 */
package com.norvino.sportvectru.data.models.predictions

import serialization.JsonName

data class PredictionBody(
    @JsonName("fixtureID")
    val fixtureID: Int,
    @JsonName("prediction")
    val prediction: Int,
    @JsonName("providerID")
    val providerID: Int,
    @JsonName("uid")
    val uid: String,
    @JsonName("home")
    val home: Int? = null,
    @JsonName("away")
    val away: Int? = null
)

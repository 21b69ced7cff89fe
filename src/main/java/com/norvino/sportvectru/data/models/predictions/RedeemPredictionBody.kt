/*
 * Pairs a fixture id with a user uid under JSON names fixtureID and uid.
 */
package com.norvino.sportvectru.data.models.predictions

import serialization.JsonName

data class RedeemPredictionBody(
    @JsonName("fixtureID")
    val fixtureID: Int,
    @JsonName("uid")
    val uid: String
)

package com.norvino.sportvectru.data.models.predictions

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only the fixture ID and user UID are sent, with no provider or score fields.
 */
data class RedeemPredictionBody(
    @JsonName("fixtureID")
    val fixtureID: Int,
    @JsonName("uid")
    val uid: String
)

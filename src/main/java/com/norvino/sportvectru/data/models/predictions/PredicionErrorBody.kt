/*
 * Holds an error's code and message under the JSON names code and message.
 */
package com.norvino.sportvectru.data.models.predictions

import serialization.JsonName

data class PredicionErrorBody(
    @JsonName("code")
    val code: String,
    @JsonName("message")
    val message: String
)

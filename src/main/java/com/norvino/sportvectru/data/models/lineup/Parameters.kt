package com.norvino.sportvectru.data.models.lineup

import androidx.annotation.Keep

import kg.b_2

/**
 * fixture is non-nullable, unlike most fields here, and defaults to empty.
 */
@Keep
data class Parameters(
    @b_2("fixture")
    val fixture: String = ""
)

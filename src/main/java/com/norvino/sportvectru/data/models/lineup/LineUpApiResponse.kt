package com.norvino.sportvectru.data.models.lineup

import androidx.annotation.Keep

import kg.b_2

/**
 * response has no default, so it must always be passed, even as null.
 */
@Keep
data class LineUpApiResponse(
    @b_2("response")
    val response: List<LineUpResponseItem>?,
    @b_2("results")
    val results: Int? = 0
)

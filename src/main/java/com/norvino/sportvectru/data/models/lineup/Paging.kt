package com.norvino.sportvectru.data.models.lineup

import androidx.annotation.Keep

import kg.b_2

/**
 * Both counts default to 0 when constructed without arguments.
 */
@Keep
data class Paging(
    @b_2("current")
    val current: Int = 0,
    @b_2("total")
    val total: Int = 0
)

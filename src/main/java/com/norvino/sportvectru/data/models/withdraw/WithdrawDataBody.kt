/*
 * Groups five read-only strings, the airtime fields plus variation_code, into one value.
 */
package com.norvino.sportvectru.data.models.withdraw

data class WithdrawDataBody(
    val serviceID : String,
    val amount : String,
    val phone : String,
    val uid : String,
    val variation_code : String,
)

/*
 * Groups four read-only strings (service ID, amount, phone and uid) into one value.
 */
package com.norvino.sportvectru.data.models.withdraw

data class WithdrawAirtimeBody(
    val serviceID : String,
    val amount : String,
    val phone : String,
    val uid : String,
)

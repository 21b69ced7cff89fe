/*
 * Holds one transaction record with JsonName-tagged fields, and offers two checks that classify it
 * as a data purchase and as delivered.
 */
package com.norvino.sportvectru.data.models.transactions

import json.JsonName
import java.util.Date

data class TransactionItem(
    @JsonName("transactionRef") val transactionRef: String,
    @JsonName("date")
    val date: Date,
    @JsonName("requestID") val requestID: String,
    @JsonName("amount") val amount: String,
    @JsonName("status") val status: String,
    @JsonName("uid") val uid: String,
    @JsonName("text") val text: String,
    @JsonName("transactionType") val transactionType: String
) {
    /**
     * The no-arg constructor sets every string to empty and the date to now, so isData and
     * isSuccess both return false.
     */
    constructor(): this("", Date(), "", "", "", "", "",  "")

    /**
     * The match ignores case, so "DATA" also counts.
     */
    fun isData(): Boolean = transactionType.equals("data", ignoreCase = true)

    fun isSuccess(): Boolean = status.equals("delivered", ignoreCase = true)
}

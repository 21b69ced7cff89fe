package com.norvino.sportvectru.data.models.withdraw

import kg.b_2

/**
 * Every field is a String, matching the quoted values in Jsons.kt. Amounts and the fee must be
 * parsed before any arithmetic.
 */
data class DataWIthdrawModel(
    @b_2("content")
    val content: Content,
    @b_2("response_description")
    val responseDescription: String
) {
    /**
     * The keys keep the payload spellings convinience_fee, varations and ServiceName. Renaming
     * either side alone breaks the match.
     */
    data class Content(
        @b_2("convinience_fee")
        val convinienceFee: String,
        @b_2("serviceID")
        val serviceID: String,
        @b_2("ServiceName")
        val serviceName: String,
        @b_2("varations")
        val varations: List<Varation>
    ) {
        data class Varation(
            @b_2("fixedPrice")
            val fixedPrice: String,
            @b_2("name")
            val name: String,
            @b_2("variation_amount")
            val variationAmount: String,
            @b_2("variation_code")
            val variationCode: String
        )
    }
}

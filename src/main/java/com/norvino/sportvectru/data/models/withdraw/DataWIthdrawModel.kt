/*
 * Gson-mapped model of a service catalogue: a description string plus a content block carrying a
 * fee, a service id and name, and a list of priced variations. Each @SerializedName key, spelling
 * included, must match the JSON exactly or that field stays unset.
 */
package com.norvino.sportvectru.data.models.withdraw

import com.google.gson.annotations.SerializedName

data class DataWIthdrawModel(
    @SerializedName("content")
    val content: Content,
    @SerializedName("response_description")
    val responseDescription: String
) {
    data class Content(
        @SerializedName("convinience_fee")
        val convinienceFee: String,
        @SerializedName("serviceID")
        val serviceID: String,
        @SerializedName("ServiceName")
        val serviceName: String,
        @SerializedName("varations")
        val varations: List<Varation>
    ) {
        /**
         * All four fields are Strings, so an amount such as "49.99" stays text until a caller
         * parses it.
         */
        data class Varation(
            @SerializedName("fixedPrice")
            val fixedPrice: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("variation_amount")
            val variationAmount: String,
            @SerializedName("variation_code")
            val variationCode: String
        )
    }
}

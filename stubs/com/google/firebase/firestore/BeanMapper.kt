// Part of the Firestore stand-in: objects become stored maps by property name and back, through Gson.
package com.google.firebase.firestore

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import java.util.Date

internal object BeanMapper {
    // dates are kept as epoch milliseconds, so they order like numbers
    private val gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, JsonSerializer<Date> { date, _, _ -> JsonPrimitive(date.time) })
        .registerTypeAdapter(Date::class.java, JsonDeserializer { json, _, _ -> Date(json.asLong) })
        .create()

    @Suppress("UNCHECKED_CAST")
    fun toMap(value: Any): Map<String, Any?> =
        plain(gson.toJsonTree(value)) as? Map<String, Any?> ?: throw IllegalArgumentException("Invalid data. Data must be a Map or a suitable object: $value")

    fun <T> toObject(data: Map<String, Any?>, valueType: Class<T>): T = gson.fromJson(gson.toJsonTree(data), valueType)

    // whole numbers are stored as Long, others as Double
    private fun plain(json: JsonElement): Any? = when {
        json.isJsonObject -> json.asJsonObject.entrySet().associate { (key, value) -> key to plain(value) }
        json.isJsonArray -> json.asJsonArray.map(::plain)
        json.isJsonNull -> null
        json.asJsonPrimitive.isBoolean -> json.asBoolean
        json.asJsonPrimitive.isString -> json.asString
        else -> json.asNumber.let { if (it is Float || it is Double || it.toString().any { c -> c in ".eE" }) it.toDouble() else it.toLong() }
    }
}

/*
 * Implements JsonConverter over a supplied Gson, writing through Gson's JsonWriter into a string
 * and reading back via a TypeToken of the given type.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.io.StringReader
import java.io.StringWriter
import java.lang.reflect.Type

class GsonJsonConverter(val gson: Gson) : JsonConverter {
    override fun toJson(list: List<*>?, type: Type): String {
        val stringWriter = StringWriter()
        try {
            val jsonWriter = this.gson.newJsonWriter(stringWriter)
            this.gson.toJson(list, type, jsonWriter)
            return stringWriter.toString()
        } catch (iOException: IOException) {
            // Rethrown as Gson's unchecked JsonIOException, so callers face no checked exception.
            throw JsonIOException(iOException)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> fromJson(json: String?, type: Type): T {
        return this.gson.fromJson(json, TypeToken.get(type) as TypeToken<T>)
    }
}

/*
 * Converts a list to JSON text and JSON back into a value of a reflective type.
 */
package app.json

import java.lang.reflect.Type

interface JsonConverter {
    fun toJson(list: List<*>?, type: Type): String

    fun <T> fromJson(json: String?, type: Type): T
}

package videos

import app.json.GsonJsonConverter
import app.json.JsonConverter

/**
 * Looked up by class with database.getTypeConverter, so the DAO can reach the converter.
 */
class GsonHolder(gson: GsonJsonConverter) {
    val gson: JsonConverter = gson
}

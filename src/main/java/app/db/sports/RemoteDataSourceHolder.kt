/*
 * Takes a GsonJsonConverter and exposes it only as a JsonConverter.
 */
package app.db.sports

import app.json.GsonJsonConverter
import app.json.JsonConverter

class RemoteDataSourceHolder(
    remoteDataSource: GsonJsonConverter
) {
    val remoteDataSource: JsonConverter = remoteDataSource
}

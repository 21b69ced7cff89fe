/*
 * Reads season/trending_league once and emits its league_id as an Int. It emits 39 instead when
 * the document is missing or the task did not succeed.
 */
package app.remote.online

import data.firestore.FirestoreDocument
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await

suspend fun FlowCollector<Int>.getTrendingLeagueCoroutine(client: FirestoreClient) {
    val response = client.firestore.collection("season")
        .document("trending_league")
        .get()
        .addOnFailureListener { it.printStackTrace() }
    response.await()
    if (response.isSuccessful) {
        val document = response.result as FirestoreDocument
        if (document.exists())
            // If the document exists but has no league_id, nothing is emitted.
            document["league_id"]?.let { emit(it.toString().toInt()) }
        else
            // default league id when no trending league is stored
            emit(39)
    } else
        emit(39)
}

/*
 * Fetches the poster/image document once and emits a Matchoftheweek built from its link and id
 * fields, or null when the document does not exist. Read failures are printed by the failure
 * listener.
 */
package app.remote.online

import com.norvino.sportvectru.data.models.Matchoftheweek
import data.firestore.FirestoreDocument
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await

suspend fun FlowCollector<Matchoftheweek?>.getPosterCoroutine(client: FirestoreClient) {
    val response = client.firestore.collection("poster")
        .document("image")
        .get()
        .addOnFailureListener { it.printStackTrace() }
    response.await()
    if (response.isSuccessful) {
        val document = (response.result as FirestoreDocument)
        if (document.exists()) emit(
            Matchoftheweek(
            image = document.data?.get("link").toString(),
            id = document.data?.get("id").toString().toInt()
        )
        )
        else emit(null)
    } else emit(null)
}

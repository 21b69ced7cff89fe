// Stands in for the predictions backend (https://predictions-backend.example/): it keeps its state
// in the Firestore stand-in, where the app reads it. Redeeming settles the user's pending prediction
// of a finished fixture (won: its points go to the balance), a comment is placed under its post, and
// an airtime or data withdrawal is debited from the balance and recorded as a transaction.
package localapi

import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * post sends every path besides the redeem and comment ones to withdraw, where /withdrawData
 * selects data. A uid token that does not decrypt gives 401 "Unknown user", and each refusal is a
 * Reply whose body holds code and message. Redeeming runs under this instance's lock, as do a
 * withdrawal's balance check and debit, so two requests cannot both read one old balance; a
 * comment takes no lock. Provider 0 wins by outcome index, e.g. index 2 on a 1–3 score; provider 1
 * wins by the exact score. A withdrawal's requestId is the UTC minute as yyyyMMddHHmm, then a
 * six-digit count of validated withdrawals, e.g. 000007 for the seventh.
 */
internal class Backend(private val football: Football) {
    companion object {
        val PATHS = setOf("/redeemPrediction", "/placeComment", "/withdrawAirtime", "/withdrawData")
        private val NETWORKS = listOf("mtn", "airtel", "glo", "etisalat")
        // the protocol's shared key: the app sends uids AES/ECB/PKCS5-encrypted with it, in Base64
        private val KEY = SecretKeySpec("0123456789ABCDEF0123456789ABCDEF".toByteArray(), "AES")
    }

    private val requests = AtomicLong()
    private val store get() = FirebaseFirestore.getInstance()

    private fun fail(code: Int, message: String) = Reply(code, obj("code" to "$code", "message" to message))

    private fun uid(token: String?) = runCatching {
        String(Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, KEY) }.doFinal(Base64.getMimeDecoder().decode(token)))
    }.getOrNull()

    private fun balance(uid: String) = store.collection("balance").document(uid)

    private fun amount(uid: String) = (balance(uid).get().result["amount"] as? Number)?.toDouble() ?: 0.0

    fun post(path: String, body: JsonObject): Reply = when (path) {
        "/redeemPrediction" -> redeem(body)
        "/placeComment" -> comment(body)
        else -> withdraw(body, data = path == "/withdrawData")
    }

    private fun Any?.int() = (this as? Number)?.toInt()

    private fun redeem(body: JsonObject): Reply = synchronized(this) {
        val id = body.str("fixtureID")?.toIntOrNull()
        val uid = uid(body.str("uid")) ?: return fail(401, "Unknown user")
        val status = football.status(id) ?: return fail(500, "Fixture $id was not found")
        if (status !in FINISHED) return fail(401, "Fixture $id has not finished yet")
        val predictions = store.collection("predictions").document(uid).collection("predictions")
        val prediction = predictions.get().result.find { it["fixture"].int() == id } ?: return fail(401, "No prediction for fixture $id")
        if (!"pending".equals(prediction["status"] as? String, true)) return fail(401, "Prediction for fixture $id already redeemed")
        // provider 0 picks the outcome (index 0 home win, 1 draw, 2 away win), provider 1 the exact score
        val (home, away) = football.score(id)!!
        val won = when (prediction["provider"].int()) {
            0 -> prediction["index"].int() == if (home > away) 0 else if (home == away) 1 else 2
            1 -> prediction["home"].int() == home && prediction["away"].int() == away
            else -> false
        }
        val points = if (won) (prediction["point"] as? Number)?.toDouble() ?: 0.0 else 0.0
        predictions.document(prediction.id).set(prediction.data!! + ("status" to if (won) "won" else "lost"))
        if (won) balance(uid).set(mapOf("amount" to amount(uid) + points))
        return Reply(200, obj("message" to "Prediction for fixture $id redeemed", "fixtureID" to id, "won" to won, "points" to points))
    }

    private fun comment(body: JsonObject): Reply {
        if (body.str("text").isNullOrBlank()) return fail(401, "Comment text is empty")
        val postId = body.str("blogFixtureUID") ?: return fail(401, "The comment names no post")
        val uid = uid(body.str("userUid")) ?: return fail(401, "Unknown user")
        // a reply goes under its parent comment
        val comments = store.collection("post_comments").document(postId).collection("post_comments")
        val parent = body.str("parentRef")
        val target = if (parent == null) comments else comments.document(parent).collection("replies")
        val ref = UUID.randomUUID().toString().replace("-", "").take(20)
        @Suppress("UNCHECKED_CAST")
        val fields = gson.fromJson(body, Map::class.java) as Map<String, Any?> +
            mapOf("userUid" to uid, "parentUid" to body.str("parentUid")?.let(::uid), "commentRef" to ref, "date" to Date())
        target.document(ref).set(fields)
        return Reply(200, obj("commentRef" to ref, "postId" to postId))
    }

    private fun withdraw(body: JsonObject, data: Boolean): Reply {
        val service = body.str("serviceID")
        val phone = body.str("phone").orEmpty()
        val amount = body.str("amount")?.toDoubleOrNull() ?: 0.0
        val problems = listOfNotNull(
            "Unknown serviceID $service".takeIf { service !in NETWORKS.map { if (data) "$it-data" else it } },
            "Amount must be at least 50".takeIf { !data && amount < 50 },
            "variation_code is required".takeIf { data && body.str("variation_code").isNullOrEmpty() },
            "Phone number must have 11 digits".takeIf { !phone.matches(Regex("\\d{11}")) })
        if (problems.isNotEmpty()) return fail(401, problems.joinToString("; "))
        val uid = uid(body.str("uid")) ?: return fail(401, "Unknown user")
        val requestId = DateTimeFormatter.ofPattern("yyyyMMddHHmm").format(LocalDateTime.now(ZoneOffset.UTC)) + "%06d".format(requests.incrementAndGet())
        synchronized(this) {
            val balance = amount(uid)
            if (amount > balance) return fail(401, "Insufficient balance: $balance is less than $amount")
            balance(uid).set(mapOf("amount" to balance - amount))
            store.collection("transactions").document(uid).collection("transactions").document(requestId).set(mapOf(
                "transactionRef" to UUID.randomUUID().toString(), "date" to Date(), "requestID" to requestId, "amount" to body.str("amount"),
                "status" to "delivered", "uid" to uid, "transactionType" to if (data) "data" else "airtime",
                "text" to "${if (data) "Data" else "Airtime"} of $amount to $phone (${body.str("variation_code") ?: service})"))
        }
        return Reply(200, obj("status" to "delivered", "requestId" to requestId, "serviceID" to service, "amount" to body.str("amount"), "phone" to phone))
    }
}

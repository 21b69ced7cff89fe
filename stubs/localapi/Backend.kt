// Stands in for the predictions backend (https://predictions-backend.example/): redeeming the
// prediction of a finished fixture once per user, placing a comment, and withdrawing airtime or data,
// with its state kept in memory. The uid is an opaque encrypted token and is only compared.
package localapi

import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

internal class Backend(private val football: Football) {
    companion object {
        val PATHS = setOf("/redeemPrediction", "/placeComment", "/withdrawAirtime", "/withdrawData")
        private val NETWORKS = listOf("mtn", "airtel", "glo", "etisalat")
    }

    private val redeemed = ConcurrentHashMap.newKeySet<String>()
    private val comments = CopyOnWriteArrayList<JsonObject>()
    private val requests = AtomicLong()

    private fun fail(code: Int, message: String) = Reply(code, obj("code" to "$code", "message" to message))

    fun post(path: String, body: JsonObject): Reply = when (path) {
        "/redeemPrediction" -> redeem(body)
        "/placeComment" -> comment(body)
        else -> withdraw(body, data = path == "/withdrawData")
    }

    private fun redeem(body: JsonObject): Reply {
        val id = body.str("fixtureID")?.toIntOrNull()
        val status = football.status(id) ?: return fail(500, "Fixture $id was not found")
        if (status !in FINISHED) return fail(401, "Fixture $id has not finished yet")
        if (!redeemed.add("${body.str("uid")}|$id")) return fail(401, "Prediction for fixture $id already redeemed")
        return Reply(200, obj("message" to "Prediction for fixture $id redeemed", "fixtureID" to id))
    }

    private fun comment(body: JsonObject): Reply {
        if (body.str("text").isNullOrBlank()) return fail(401, "Comment text is empty")
        val stored = body.deepCopy().apply { addProperty("id", UUID.randomUUID().toString().replace("-", "").take(20)) }
        comments.add(stored)
        return Reply(200, stored)
    }

    private fun withdraw(body: JsonObject, data: Boolean): Reply {
        val service = body.str("serviceID")
        val phone = body.str("phone").orEmpty()
        val problems = listOfNotNull(
            "Unknown serviceID $service".takeIf { service !in NETWORKS.map { if (data) "$it-data" else it } },
            "Amount must be at least 50".takeIf { !data && (body.str("amount")?.toDoubleOrNull() ?: 0.0) < 50 },
            "variation_code is required".takeIf { data && body.str("variation_code").isNullOrEmpty() },
            "Phone number must have 11 digits".takeIf { !phone.matches(Regex("\\d{11}")) })
        if (problems.isNotEmpty()) return fail(401, problems.joinToString("; "))
        val requestId = DateTimeFormatter.ofPattern("yyyyMMddHHmm").format(LocalDateTime.now(ZoneOffset.UTC)) + "%06d".format(requests.incrementAndGet())
        return Reply(200, obj("status" to "delivered", "requestId" to requestId, "serviceID" to service, "amount" to body.str("amount"), "phone" to phone))
    }
}

/*
 * Implements the service API by calling the score and prediction endpoints on ScoresRepository,
 * turning each Retrofit Response into a TaggedValue, and caching fixtures fetched by date in
 * FootballRepository. Most flow-returning calls are cold flows: when collected they emit an
 * EmptyTagged marker, then either ValueOnly with the body or TagOnly with an error message, and
 * any exception becomes such a message. Comment posting and prediction redeeming keep their retry
 * counts in instance fields, so overlapping calls on one instance share one retry budget. User ids
 * are AES-encrypted and Base64-encoded before they are sent.
 */
package app.livescore.repository

import android.util.Base64
import android.util.Log
import app.api.ServiceApi
import app.db.sports.FootballRepository
import app.errors.NetworkErrors
import app.repository.ScoresRepository
import app.tagged.TaggedValue
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.livescore.LiveScoreResponse
import com.norvino.sportvectru.data.models.predictions.PredicionErrorBody
import com.norvino.sportvectru.data.models.predictions.RedeemPredictionBody
import com.norvino.sportvectru.data.models.withdraw.WithdrawAirtimeBody
import com.norvino.sportvectru.data.models.withdraw.WithdrawDataBody
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.Response
import settings.formatDate
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Calendar
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

internal class LivescoreRepositoryImpl(
    internal val service: ScoresRepository,
    internal val livescoreDao: FootballRepository
) : ServiceApi {
    // The name the live fixtures collector reads the store by.
    internal val footballRepository get() = livescoreDao
    /**
     * Shared by postComment and placeCommentInner; every final outcome, success or reported error,
     * resets it to 0 so the next comment starts with a full budget.
     */
    private var commentRetryCount: Int = 0
    /**
     * Counts collections of redeemPrediction, including the nested retry collections; it is reset
     * to 0 on every final outcome.
     */
    internal var redeemRetryCount: Int = 0
    /**
     * Maps any Response to a TaggedValue in a fixed order, so the first matching case wins. The
     * flows below only test for ValueOnly and treat every other variant as a failure.
     */
    internal fun toPredictionResult(resource: Response<*>): TaggedValue<*> {
        // The reason phrase is checked before the code, so a message containing "timeout" gives
        // the Timeout tag whatever the status.
        return if (resource.message().toString().contains("timeout")) {
            TaggedValue.TagOnly("Timeout")
        } else if (resource.code() == 402) {
            TaggedValue.TagOnly("API Key Limited.")
        } else if ((resource.code() == 401 || resource.code() == 500)) {
            // For 401 and 500 the error body is parsed as PredicionErrorBody and its message
            // becomes the tag; with no error body the HTTP message is used. If parsing yields
            // null, the !! throws and the caller's exception handling takes over.
            return resource.errorBody()?.let {
                TaggedValue.TagOnly(
                    Gson().fromJson(
                        it.charStream(),
                        PredicionErrorBody::class.java
                    )!!.message
                )
            }
                ?: TaggedValue.TagOnly(resource.message())
        } else if (resource.code() != 401 && resource.code() != 500 && !resource.isSuccessful) {
            // Any other failed status, for example 404, lands here as DefaultValueTagged rather
            // than TagOnly.
            TaggedValue.DefaultValueTagged("An error occurred")
        } else if (resource.body() == null) {
            // A successful status with no body, such as a 204, is still reported as an error.
            TaggedValue.TagOnly("An error occurred")
        } else if (resource.isSuccessful && resource.body() != null) {
            TaggedValue.ValueOnly(resource.body()!!)
        } else {
            TaggedValue.DefaultValueTagged("No internet connection")
        }
    }

    /**
     * Uses AES in ECB mode with PKCS5 padding, so the output length grows in 16-byte blocks: a
     * 28-byte uid pads to 32 bytes of ciphertext, then Base64 encodes those to 44 characters.
     */
    internal fun encrypt(data: String): String {
        val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        val skeySpec = SecretKeySpec("0123456789ABCDEF0123456789ABCDEF".toByteArray(), "AES")
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec)
        return Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.DEFAULT)
    }


    override fun livescoresForDate(date: Date): Flow<TaggedValue<*>> {
        return flow {
            // Emitted before the request so a collector can show a loading state while it waits.
            emit(TaggedValue.EmptyTagged())
            try {
                // The Date is wrapped in a Calendar because formatDate takes one; the request runs
                // in the collecting coroutine.
                val response = service.livescoreApi.fetchFixturesByDate(formatDate(Calendar.getInstance().apply { time = date }))
                val value = toLiveScoreResult(response)
                if (value is TaggedValue.ValueOnly<*>) {
                    // A day with no fixtures arrives here as an empty list and is still emitted
                    // and saved.
                    emit(TaggedValue.ValueOnly(value.value!!))
                    // Saving comes after the emit, so if saveFixtures throws, the catch emits an
                    // error tag after the value has already gone out.
                    livescoreDao.saveFixtures(value.value!!)
                } else {
                    emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("Livescores")))
                }
            } catch (e: Exception) {
                emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("Livescores")))
            }
        }
    }

    override fun predictionsForDate(date: Date): Flow<TaggedValue<*>> {
        return flow {
            emit(TaggedValue.EmptyTagged())
            try {
                // Same pattern as livescoresForDate, but this goes through toPredictionResult and
                // nothing is cached.
                val response = service.predictionsApi.fetchPastPredictions(formatDate(Calendar.getInstance().apply { time = date }))
                val value = toPredictionResult(response)
                if (value is TaggedValue.ValueOnly<*>) {
                    emit(TaggedValue.ValueOnly(value.value!!))
                } else {
                    emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("Prediction")))
                }
            } catch (e: Exception) {
                emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("Prediction")))
            }
        }
    }


    override fun videoById(id: Int): Flow<TaggedValue<*>> {
        return flow {
            emit(TaggedValue.EmptyTagged())
            try {
                val response = service.predictionsApi.fetchVideoById(id)
                val value = toPredictionResult(response)
                if (value is TaggedValue.ValueOnly<*>) {
                    emit(TaggedValue.ValueOnly(value.value!!))
                } else {
                    emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("watch")))
                }
            } catch (e: Exception) {
                emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("watch")))
            }
        }
    }

    override fun getNews(): Flow<TaggedValue<*>> {
        return flow {
            emit(TaggedValue.EmptyTagged())
            try {
                val response = service.predictionsApi.getNews()
                val value = toPredictionResult(response)
                if (value is TaggedValue.ValueOnly<*>) {
                    emit(TaggedValue.ValueOnly(value.value!!))
                } else {
                    emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("news")))
                }
            } catch (e: Exception) {
                emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("news")))
            }
        }
    }

    /**
     * The flow body hands its own collector to withdrawDataFlow; nothing runs until the flow is
     * collected.
     */
    override fun withdrawData(withdrawDataBody: WithdrawDataBody): Flow<TaggedValue<*>> = flow {
        withdrawDataFlow(this, withdrawDataBody)
    }

    override fun withdrawAirtime(withdrawAirtimeBody: WithdrawAirtimeBody): Flow<TaggedValue<*>> = flow {
        withdrawAirtimeFlow(this, withdrawAirtimeBody)
    }

    override suspend fun postComment(
        comments: Comments,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        // Counted on every entry, including the recursive retries made from the catch below.
        commentRetryCount++
        try {
            if (comments.extraImageUri != null) {
                // The object name joins blogFixtureUID, userUid and the date in milliseconds with
                // no separators, under the commentsImages folder.
                var storageReference = FirebaseStorage.getInstance().reference.child(
                    "commentsImages" + "/"
                            + comments.blogFixtureUID + comments.userUid + comments.date.time
                )

                // Upload the image first, then post the comment with its download URL
                storageReference.putFile(comments.extraImageUri!!)
                    .continueWithTask {
                        // Chained so the download URL is only requested once the upload task has
                        // finished.
                        storageReference.downloadUrl
                    }.addOnSuccessListener {
                        Log.e("RESULT", it.toString())
                        val extraImageUrl = it.toString()
                        val auth = FirebaseAuth.getInstance()
                        val firebaseUser: FirebaseUser? = auth.currentUser
                        // With no signed-in user, a fixed fallback uid is encrypted and sent in
                        // its place.
                        val userUid = firebaseUser?.uid ?: "12"
                        placeCommentInner(
                            comments.copy(
                                extraImage = extraImageUrl,
                                userUid = encrypt(userUid),
                                parentUid = comments.parentUid?.let { parent -> encrypt(parent) }
                            ), onSuccess, onError
                        )
                    }.addOnFailureListener {
                        // Upload or URL failures arrive here asynchronously and are reported
                        // without a retry.
                        commentRetryCount = 0
                        onError(NetworkErrors.networkErrorMessage("Prediction"))
                    }
            } else {
                val auth = FirebaseAuth.getInstance()
                val firebaseUser: FirebaseUser? = auth.currentUser
                val userUid = firebaseUser?.uid ?: "12"
                placeCommentInner(comments.copy(
                    userUid = encrypt(userUid)
                ), onSuccess, onError)
            }
        } catch (e: Exception) {
            // Only exceptions thrown synchronously in this method reach here. Storage failures
            // come through the failure listener, and request failures inside placeCommentInner go
            // to its exception handler.
            Log.d("ERROR", e.message.toString())
            // Retry up to 10 times before reporting the failure
            if (commentRetryCount < 10) {
                postComment(comments, onSuccess, onError)
            } else {
                commentRetryCount = 0
                // Timeouts, HTTP errors and unresolved hosts get a network-specific message; any
                // other exception gets the generic one.
                if (e is SocketTimeoutException || e is HttpException || e is UnknownHostException) {
                    onError("Network Error, unable to place prediction, check your network and please try again")
                } else {
                    onError(NetworkErrors.networkErrorMessage("Prediction"))
                }
            }
        }
    }

    /**
     * Each call starts a new coroutine on the IO dispatcher and returns at once, so onSuccess and
     * onError run on an IO thread, not on the caller's.
     */
    fun placeCommentInner(
        body: Comments,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        // An exception from the request itself is reported once and never retried; only
        // unsuccessful responses are retried below.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ ->
            commentRetryCount = 0
            onError(NetworkErrors.networkErrorMessage("Prediction"))
        }) {
            val response = service.predictionsApi.placeComment(body)
            val value = toPredictionResult(response)
            if (value is TaggedValue.ValueOnly<*>) {
                onSuccess()
                commentRetryCount = 0
            } else {
                // 401 and 500 are final, and their parsed error message goes straight to onError.
                if (response.code() == 401 || response.code() == 500) {
                    onError(value.tag.toString())
                    commentRetryCount = 0
                } else {
                    // postComment has already set the count to 1, so a comment that keeps failing
                    // is sent with counts 1 through 10. At 10 the check fails, the count resets
                    // and the error is reported, giving at most 10 attempts.
                    if (commentRetryCount < 10) {
                        commentRetryCount++
                        placeCommentInner(body, onSuccess, onError)
                    } else {
                        commentRetryCount = 0
                        onError(NetworkErrors.networkErrorMessage("Prediction"))
                    }
                }
            }
        }

    }

    override fun redeemPrediction(redeemPredictionBody: RedeemPredictionBody): Flow<TaggedValue<*>> {
        return flow {
            // Incremented at the start of each collection. A first call starting from 0 runs with
            // counts 1 through 10, so at most 10 requests are made before the error is emitted.
            redeemRetryCount++
            emit(TaggedValue.EmptyTagged())
            try {
                // The original body is passed on each retry, so the uid is encrypted fresh from
                // the plain value every time and is never encrypted twice.
                val response = service.predictionsApi.redeemPrediction(
                    redeemPredictionBody.copy(
                        uid = encrypt(
                            redeemPredictionBody.uid
                        )
                    )
                )
                val value = toPredictionResult(response)
                if (value is TaggedValue.ValueOnly<*>) {
                    emit(TaggedValue.ValueOnly(value.value!!))
                    redeemRetryCount = 0
                } else {
                    // 401 and 500 are final, and the tag parsed from the error body is emitted as
                    // it is.
                    if (response.code() == 401 || response.code() == 500) {
                        emit(value)
                        redeemRetryCount = 0
                    } else {
                        // Retry up to 10 times before reporting the failure
                        if (redeemRetryCount < 10) {
                            // The nested flow emits its own EmptyTagged first, so the collector
                            // sees the loading marker again before each retry.
                            emitAll(redeemPrediction(redeemPredictionBody))
                        } else {
                            redeemRetryCount = 0
                            emit(
                                TaggedValue.TagOnly(
                                    NetworkErrors.networkErrorMessage(
                                        "Prediction"
                                    )
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                Log.d("ERROR", e.message.toString())
                // Exceptions use the same budget as unsuccessful responses, so both kinds of
                // failure count toward the 10 attempts.
                if (redeemRetryCount < 10) {
                    emitAll(redeemPrediction(redeemPredictionBody))
                } else {
                    redeemRetryCount = 0
                    emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("Prediction")))
                }
            }
        }

    }

    /**
     * This hits the same fixtures-by-date endpoint as livescoresForDate but maps it with
     * toPredictionResult. It emits the whole response body instead of the extracted list and saves
     * nothing.
     */
    override fun standingsForDate(date: Date): Flow<TaggedValue<*>> {
        return flow {
            emit(TaggedValue.EmptyTagged())
            try {
                val response = service.livescoreApi.fetchFixturesByDate(formatDate(Calendar.getInstance().apply { time = date }))
                val value = toPredictionResult(response)
                if (value is TaggedValue.ValueOnly<*>) {
                    emit(TaggedValue.ValueOnly(value.value!!))
                } else {
                    emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("Prediction")))
                }
            } catch (e: Exception) {
                emit(TaggedValue.TagOnly(NetworkErrors.networkErrorMessage("Prediction")))
            }
        }
    }

    /**
     * Flow type arguments are erased at runtime, so this cast never checks the element type; a
     * wrong emission only fails where a collector uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAllFixtures(date: Date) =
        flow<TaggedValue<*>> { getAllFixturesFlow(this@LivescoreRepositoryImpl, date) } as Flow<TaggedValue<List<FixtureResponseItem>>>

    @Suppress("UNCHECKED_CAST")
    override fun getFixture(fixtureId: Int) =
        flow<TaggedValue<*>> { getFixtureFlow(this@LivescoreRepositoryImpl, fixtureId) } as Flow<TaggedValue<FixtureResponseItem>>

    /**
     * The flow's collector is passed to collectLivescores, which receives it as the target of this
     * flow.
     */
    override fun getLiveScores() = flow { collectLivescores(this) }

    override fun leagueTable(leagueId: Int, season: Int): Flow<TaggedValue<*>> {
        return flow {
            emit(TaggedValue.EmptyTagged())
            try {
                // League and season are joined with a hyphen, so league 5 and season 7 send the
                // key "5-7".
                val response = service.livescoreApi.fetchHeadToHead("$leagueId-$season")
                val value = toLiveScoreResult(response)
                if (value is TaggedValue.ValueOnly<*>) {
                    emit(TaggedValue.ValueOnly(value.value!!))
                } else {
                    // Unlike the other flows, the failure text includes the mapper's tag or the
                    // exception message.
                    emit(TaggedValue.TagOnly("Failed to get H2H ${value.tag.toString()}"))
                }
            } catch (e: Exception) {
                emit(TaggedValue.TagOnly("Failed to get H2H ${e.message.toString()}"))
            }
        }
    }



}

/**
 * Unlike toPredictionResult, a successful response whose list is null or empty becomes an empty
 * ValueOnly, so an empty day counts as a result and not as an error.
 */
fun toLiveScoreResult(resource: Response<LiveScoreResponse>): TaggedValue<List<FixtureResponseItem>> {
    return if (resource.message().toString().contains("timeout")) {
        TaggedValue.TagOnly("Timeout")
    } else if (resource.code() == 402) {
        TaggedValue.TagOnly("API Key Limited.")
    } else if (!resource.isSuccessful) {
        TaggedValue.DefaultValueTagged("An error occurred")
    } else if (resource.isSuccessful &&
        (resource.body()?.response == null || resource.body()!!.response.isNullOrEmpty())
    ) {
        // Non-null checks come first so that the !! on the next branch cannot meet a null body or
        // list.
        TaggedValue.ValueOnly(emptyList())
    } else if (resource.isSuccessful) {
        TaggedValue.ValueOnly(resource.body()!!.response!!)
    } else {
        TaggedValue.DefaultValueTagged("No internet connection")
    }
}

/**
 * The JVM name differs because this extension and the function above would otherwise compile to
 * static methods with the same name and parameter.
 */
@JvmName("toLiveScoreResultOf")
fun Response<LiveScoreResponse>.toLiveScoreResult(): TaggedValue<List<FixtureResponseItem>> = toLiveScoreResult(this)

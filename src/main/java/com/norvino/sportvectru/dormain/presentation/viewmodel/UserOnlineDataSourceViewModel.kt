/*
 * UserOnlineDataSourceViewModel backs the signed-in user's screens. StateFlows hold saved news,
 * fixtures, predictions, transactions and comments. SharedFlows carry one-off redeem and
 * airtime-withdrawal results. Its public methods mostly launch jobs from app.coroutines in
 * viewModelScope and pass this, and those jobs write back into the flows. Several getters are
 * aliases of one flow, so a write through either name is seen through both.
 */
package com.norvino.sportvectru.dormain.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ServiceApi
import app.coroutines.CommentDialogSeenJob
import app.coroutines.DeleteFixturesJob
import app.coroutines.FixtureFavouriteCheckJob
import app.coroutines.LikeCommentContinuation
import app.coroutines.NewsFavouriteCheckJob
import app.coroutines.PostCommentContinuation
import app.coroutines.RedeemPredictionState
import app.coroutines.TransactionsJob
import app.coroutines.UserFixturesJob
import app.coroutines.UserPredictionsState
import app.coroutines.UserProfileFetchJob
import app.coroutines.WithdrawAirtimeCoroutine
import app.coroutines.WithdrawAirtimeState
import app.coroutines.deleteNewsJob
import app.coroutines.getCommentsJob
import app.coroutines.getPredictionsJob
import app.coroutines.getUserNewsContinuation
import app.coroutines.postReplyComment
import app.coroutines.redeemPrediction
import app.livescore.repository.LivescoreSyncLauncher
import app.tagged.TaggedValue
import com.google.firebase.firestore.ListenerRegistration
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.predictions.FixturePrediction
import com.norvino.sportvectru.data.models.predictions.PredictionStatus
import com.norvino.sportvectru.data.models.user.SportvectruUser
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ph.DataStoreRef

/** The signed-in user's online data: saved news and fixtures, predictions, wallet, comments. */
class UserOnlineDataSourceViewModel(
    val syncLauncher: LivescoreSyncLauncher,
    val dataStore: DataStoreRef,
    val serviceApi: ServiceApi
) : ViewModel() {
    /** The launcher under the name the profile and saved-news jobs use. */
    val sessionStore get() = syncLauncher
    /**
     * launcher is another name for the same syncLauncher object.
     */
    val launcher get() = syncLauncher
    val savedNews = MutableStateFlow<List<BlogItem>>(emptyList())
    /**
     * Same flow as savedNews.
     */
    val userNews get() = savedNews
    val userFixtures = MutableStateFlow<List<FixtureResponseItem>>(emptyList())
    /**
     * Same flow as userFixtures.
     */
    val fixturesState get() = userFixtures
    val userPredictions = MutableStateFlow(UserPredictionsState())
    /**
     * transactionsState has the same type as userPredictions but is a separate instance, so each
     * is updated independently.
     */
    val transactionsState = MutableStateFlow(UserPredictionsState())
    /**
     * Stays EmptyTagged until a comments load writes to it.
     */
    val comments = MutableStateFlow<TaggedValue<List<Comments>>>(TaggedValue.EmptyTagged())
    /** The live listener of the comments last opened. */
    var commentsRegistration: ListenerRegistration? = null

    /** The fixture and prediction being claimed. */
    val fixtureResult = MutableStateFlow<Pair<FixtureResponseItem, FixturePrediction>?>(null)
    /**
     * A SharedFlow with default settings has no replay or buffer. emit waits for the current
     * subscribers, and a value emitted while none exist is dropped.
     */
    val redeemState = MutableSharedFlow<RedeemPredictionState>()
    val withdrawAirtimeState = MutableSharedFlow<WithdrawAirtimeState>()
    /**
     * Same flow as withdrawAirtimeState.
     */
    val withdrawAirtimeEvents get() = withdrawAirtimeState

    /** True until the comment rules dialog has been confirmed once. */
    val showAuthPrompt = dataStore.source.commentDialogFlow

    fun confirmAuthPrompt() {
        // The job runs in viewModelScope and is cancelled if the view model is cleared first.
        viewModelScope.launch { CommentDialogSeenJob(this@UserOnlineDataSourceViewModel)() }
    }

    fun getUserNews() {
        viewModelScope.launch { getUserNewsContinuation(this@UserOnlineDataSourceViewModel) }
    }

    /**
     * toList takes a copy, so later changes to the caller's list do not reach the job. The job is
     * called directly, not launched here.
     */
    fun deleteNews(items: List<BlogItem>) = deleteNewsJob(items.toList())

    fun getUserFixtures() {
        viewModelScope.launch { UserFixturesJob(this@UserOnlineDataSourceViewModel).run() }
    }

    fun deleteFixtures(items: List<FixtureResponseItem>) {
        // The snapshot is taken before the launch, because the coroutine runs after this method
        // returns.
        val fixtures = items.toList()
        viewModelScope.launch { DeleteFixturesJob(this@UserOnlineDataSourceViewModel, fixtures).run() }
    }

    /**
     * This suspends the caller and runs the check in the caller's coroutine.
     */
    suspend fun checkIfInFavourites(fixture: FixtureResponseItem) = FixtureFavouriteCheckJob(this, fixture)()

    /**
     * The result comes back as a Deferred from viewModelScope. A failure in the job is rethrown
     * from await.
     */
    fun userNewsFavouriteCheck(item: BlogItem): Deferred<Boolean> = viewModelScope.async { NewsFavouriteCheckJob(this@UserOnlineDataSourceViewModel, item)() }

    /** The first page, unless predictions are loaded already. */
    fun loadUserPredictions() {
        // The three prediction loaders differ only in the two flags passed to getPredictionsJob.
        viewModelScope.launch { getPredictionsJob(fetchLoggedUser = false, refreshing = false) }
    }

    fun loadPredictions(loadMore: Boolean) {
        // loadMore is passed through as the refreshing flag.
        viewModelScope.launch { getPredictionsJob(fetchLoggedUser = false, refreshing = loadMore) }
    }

    /** Reloads the first page of predictions. */
    fun fetchUserData(silent: Boolean) {
        // Sets fetchLoggedUser to true and passes silent as refreshing.
        viewModelScope.launch { getPredictionsJob(fetchLoggedUser = true, refreshing = silent) }
    }

    /** refresh reloads the first page; otherwise the next page is added. */
    fun fetchTransactions(refresh: Boolean) {
        // The third argument is always true here.
        viewModelScope.launch { TransactionsJob(refresh, this@UserOnlineDataSourceViewModel, true).run() }
    }

    fun setLoading(loading: Boolean) {
        // The emitted state sets only loading, and every other field keeps its default. The emit
        // waits for current collectors.
        viewModelScope.launch { redeemState.emit(RedeemPredictionState(loading = loading)) }
    }

    /**
     * update applies the change atomically. A null pair stays null. Otherwise the fixture is kept
     * and the prediction is copied with the new status string.
     */
    fun updateStatus(status: PredictionStatus) = fixtureResult.update { it?.run { first to second.copy(status = status.status) } }

    /** Settles a pending prediction of a fixture with the backend; others are left alone. */
    fun checkPredictionResult(prediction: FixturePrediction?, fixture: FixtureResponseItem?) {
        // Returns with nothing launched when the fixture or its nested id is null.
        val fixtureId = fixture?.fixture?.id ?: return
        // A null prediction gives null here, which does not equal PENDING, so nothing is redeemed.
        if (prediction?.getPredictionStatus() == PredictionStatus.PENDING) {
            viewModelScope.launch(Dispatchers.IO) { redeemPrediction(fixtureId) }
        }
    }

    fun blockTransaction(service: String, phone: String, amount: String) {
        // The job takes phone before service, which is the reverse of this method's parameter
        // order.
        viewModelScope.launch(Dispatchers.IO) { WithdrawAirtimeCoroutine(phone, service, amount, this@UserOnlineDataSourceViewModel).run() }
    }

    /**
     * Returns what getCommentsJob returns. Nothing is launched here.
     */
    fun getComments(postId: String) = getCommentsJob(postId)

    fun addComment(comments: Comments, postUid: String, onError: (String) -> Unit, onDone: () -> Unit) {
        // The caller's Comments object is changed in place before it is posted.
        comments.blogFixtureUID = postUid
        viewModelScope.launch(Dispatchers.IO) { PostCommentContinuation(onError, this@UserOnlineDataSourceViewModel, comments, onDone).invokeSuspend() }
    }

    fun addReply(comments: Comments, postUid: String, parentRef: String?, onError: (String) -> Unit, onDone: () -> Unit) {
        comments.blogFixtureUID = postUid
        // parentRef may be null and is stored as given.
        comments.parentRef = parentRef
        viewModelScope.launch(Dispatchers.IO) { postReplyComment(comments, onError, onDone) }
    }

    fun likeComment(comments: Comments, postUid: String, onError: (String) -> Unit, onDone: () -> Unit) {
        // Unlike addComment and addReply, this runs on viewModelScope's default main dispatcher,
        // not on IO.
        viewModelScope.launch { LikeCommentContinuation(onError, this@UserOnlineDataSourceViewModel, postUid, comments, onDone).invokeSuspend() }
    }

    /** The profile of a comment's author. */
    fun getUser(uid: String): Deferred<SportvectruUser?> = viewModelScope.async { UserProfileFetchJob(this@UserOnlineDataSourceViewModel, uid)() as SportvectruUser? }
}

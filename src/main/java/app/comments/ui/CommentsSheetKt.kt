/*
 * Draws a post's comments sheet and a replies sheet with Compose, using Firestore for live like
 * and reply data. CommentsSheets lists top-level comments from a Resource, and RepliesSection
 * lists one comment's replies. Both build rows with CommentRow and post through CommentInput,
 * which hands a partial Comments to a lambda that adds the user name and calls the view model.
 * Each CommentRow keeps two snapshot listeners while composed and removes them when its comment
 * changes or it leaves composition. A row merges replies into its own list through CommentsLoader
 * and reports sorted lists upward via onRepliesChanged, or via onReply when the reply link is
 * tapped.
 */
@file:OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)

package app.comments.ui

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.shimmer
import com.google.accompanist.placeholder.placeholder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.data.models.user.SportvectruUser
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import app.di.ViewModelProviders.AppViewModel as LocalAppViewModel
import app.di.ViewModelProviders.UserOnlineDataSourceViewModel as LocalUserViewModel
import app.theme.ErrorColor
import app.theme.SheetPadding
import app.theme.SuccessColor
import app.ui.password.AppTextField
import app.ui.TextComponents.drawBody as BodyText
import app.ui.TextComponents.drawTitle as HeadingText
import app.ui.TextComponents.drawIconLabel as IconText
import app.ui.TextComponents.drawSubtitle as SmallText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.ocpsoft.prettytime.PrettyTime
import app.tagged.Resource
import app.tagged.TaggedValue
import app.ui.action.NavigationAction

/**
 * Draws one comment: avatar, name, relative date, optional image, text, reply link and like
 * button. With loading true it draws shimmer placeholders and attaches no listeners, so
 * placeholder rows need no real postId or commentRef. Tapping or long-pressing the row opens the
 * delete dialog.
 */
@Composable
fun CommentRow(
    comment: Comments,
    loading: Boolean = false,
    postId: String,
    isReply: Boolean = false,
    parentRef: String? = null,
    onRepliesChanged: (List<Comments>) -> Unit = NoOpListCallback,
    onReply: (List<Comments>) -> Unit
) {
    val appViewModel = LocalAppViewModel.current
    // Author profile, filled once getUser resolves; until then the name and avatar fall back to
    // default text and drawable.
    val user = remember { mutableStateOf<SportvectruUser?>(null) }
    // Not saved across recreation; the likes listener refills it when it reattaches.
    val likes = remember { mutableStateOf(0) }
    // Grows only through CommentsLoader, which adds entries and never removes them.
    val replies = remember { mutableStateListOf<Comments>() }
    // Survives configuration changes through rememberSaveable, starting as false.
    val liked = rememberSaveable(init = FalseStateFactory)
    val showDeleteDialog = remember { mutableStateOf(false) }
    val placeholderColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f)
    val userViewModel = LocalUserViewModel.current

    // Keyed on comment, so a new comment object cancels this effect, removing both listeners, and
    // starts a fresh one.
    LaunchedEffect(comment) {
        if (loading) {
            return@LaunchedEffect
        }
        // Clears the parent's reply list first, so replies from a previous comment do not linger
        // until this comment's listener reports.
        onRepliesChanged(emptyList())
        // Suspends until the author is fetched; the listeners are attached only after this
        // returns.
        user.value = userViewModel.getUser(comment.userUid).await()
        // A null commentRef falls back to a fixed document id instead of skipping the listener.
        val likeRef = comment.commentRef ?: "1"
        val likesRegistration = app.remote.online.commentLikes(postId, likeRef).addSnapshotListener { snapshot, _ ->
            if (snapshot != null) {
                // The count is the number of like documents, so three documents show "3 likes".
                likes.value = snapshot.size()
                // LikeStateUpdater is a suspend function, so it runs in a new Main-thread
                // coroutine started from the plain listener callback.
                CoroutineScope(Dispatchers.Main).launch {
                    LikeStateUpdater(snapshot, liked)
                }
            }
        }
        val repliesRef = comment.commentRef ?: "1"
        // Replies are read from post_comments/{postId}/post_comments/{commentRef}/replies, and
        // each snapshot merges into this row's replies list.
        val repliesRegistration = FirebaseFirestore.getInstance()
            .collection("post_comments").document(postId)
            .collection("post_comments").document(repliesRef)
            .collection("replies")
            .addSnapshotListener { snapshot, _ ->
                if (snapshot != null) {
                    CoroutineScope(Dispatchers.Main).launch {
                        // CommentsLoader adds only documents not already present and calls
                        // onRepliesChanged with a sorted list after each one.
                        CommentsLoader(snapshot, onRepliesChanged, replies)
                    }
                }
            }
        try {
            // Suspends until the effect is cancelled, keeping both listeners alive for the row's
            // lifetime; the finally block then detaches them.
            awaitCancellation()
        } finally {
            likesRegistration.remove()
            repliesRegistration.remove()
        }
    }

    if (showDeleteDialog.value) {
        // A signed-out user gets an empty uid, which is passed on to DeleteCommentDialog
        // unchanged.
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: ""
        // The arguments are positional: the success lambda shows a success snackbar, the failure
        // lambda an error snackbar, and the last one just dismisses; every path closes the dialog.
        DeleteCommentDialog(
            isReply,
            comment,
            uid,
            postId,
            parentRef,
            {
                appViewModel.processEvent(NavigationAction.ShowSnackbar("Comment  deleted", SuccessColor))
                showDeleteDialog.value = false
            },
            {
                appViewModel.processEvent(NavigationAction.ShowSnackbar("Comment couldn't be deleted", ErrorColor))
                showDeleteDialog.value = false
            },
            userViewModel,
            { showDeleteDialog.value = false }
        )
    }

    // Both tap and long-press open the delete dialog.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                enabled = true,
                onLongClick = { showDeleteDialog.value = true },
                onClick = { showDeleteDialog.value = true }
            )
            .padding(bottom = 10.dp)
    ) {
        // The avatar takes 15% of the row width, square and cropped to a circle; a missing or
        // failing photo shows the default person drawable.
        AsyncImage(
            model = user.value?.photoUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.15f)
                .aspectRatio(1f)
                .clip(CircleShape)
                .placeholder(
                    visible = loading,
                    color = placeholderColor,
                    shape = CircleShape,
                    highlight = PlaceholderHighlight.shimmer()
                ),
            placeholder = painterResource(R.drawable.person_ho),
            error = painterResource(R.drawable.person_ho),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.size(10.dp))
        Column {
            Row(modifier = Modifier.fillMaxWidth()) {
                // "User name" shows until the author loads, or whenever the profile has no name.
                HeadingText(
                    text = user.value?.name ?: "User name",
                    modifier = Modifier
                        .weight(1f)
                        .placeholder(
                            visible = loading,
                            color = placeholderColor,
                            shape = CircleShape,
                            highlight = PlaceholderHighlight.shimmer()
                        )
                )
                Spacer(modifier = Modifier.size(10.dp))
                // PrettyTime formats the date relative to now, such as "5 minutes ago";
                // placeholder rows skip it and show fixed text.
                val date = if (loading.not()) PrettyTime().format(comment.date) else "loading...."
                SmallText(
                    text = date,
                    modifier = Modifier.placeholder(
                        visible = loading,
                        color = placeholderColor,
                        shape = CircleShape,
                        highlight = PlaceholderHighlight.shimmer()
                    )
                )
            }
            // The image block appears only when extraImage is neither null nor empty.
            if (!comment.extraImage.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(10.dp))
                AsyncImage(
                    model = comment.extraImage,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(MaterialTheme.shapes.medium)
                        .aspectRatio(1f),
                    contentScale = ContentScale.Fit
                )
            }
            Spacer(modifier = Modifier.height(5.dp))
            BodyText(
                text = comment.text,
                modifier = Modifier.placeholder(
                    visible = loading,
                    color = placeholderColor,
                    shape = CircleShape,
                    highlight = PlaceholderHighlight.shimmer()
                )
            )
            Spacer(modifier = Modifier.height(3.dp))
            // The reply and like controls are not drawn on placeholder rows.
            if (!loading) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Replies get no reply link or count, so in this UI replies nest only one
                    // level deep.
                    if (!isReply) {
                        SmallText(
                            text = "reply",
                            modifier = Modifier.clickable {
                                // sortedWith returns a new list, so the caller gets a sorted
                                // snapshot that later listener updates do not change.
                                onReply(replies.sortedWith(CommentDateComparator()))
                            },
                            style = MaterialTheme.typography.bodySmall.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold),
                            color = MaterialTheme.colorScheme.primary
                        )
                        Spacer(modifier = Modifier.size(5.dp))
                        // Shows how many replies the listener has merged so far.
                        SmallText(text = "(" + replies.size + " replies)")
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    Row {
                        val likesText = "${likes.value} likes"
                        // A filled heart, white tint and primary background mark a comment the
                        // current user has liked.
                        val icon = if (liked.value) R.drawable.icon_heart_filled else R.drawable.icon_heart
                        val tint = if (liked.value) androidx.compose.ui.graphics.Color.White else MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f)
                        val likeBackground = if (liked.value) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.surface
                        }
                        IconText(
                            text = likesText,
                            rowModifier = Modifier
                                .clickable {
                                    // onDone does nothing here: the new count and liked state come
                                    // back through the likes listener.
                                    userViewModel.likeComment(
                                        comments = comment,
                                        postUid = postId,
                                        onError = { message ->
                                            appViewModel.processEvent(NavigationAction.ShowSnackbar(message, ErrorColor))
                                        },
                                        onDone = {}
                                    )
                                }
                                .shadow(2.dp, MaterialTheme.shapes.medium)
                                .background(likeBackground, MaterialTheme.shapes.medium)
                                .clip(MaterialTheme.shapes.medium)
                                .padding(horizontal = 5.dp, vertical = 2.dp),
                            color = tint,
                            leadingIcon = icon
                        )
                    }
                }
            }
        }
    }
}

/**
 * Text field with an image attach icon and a send button. onSend gets a Comments holding text, image
 * and commentRef, the post id, a done callback and an error callback; the caller fills in the
 * rest.
 */
@Composable
private fun CommentInput(
    commentRef: String?,
    postId: String,
    onSend: (Comments, String, () -> Unit, (String) -> Unit) -> Unit
) {
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    // GetContent returns null when the picker is cancelled, and that case keeps any image already
    // chosen.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            imageUri.value = uri
        }
    }
    val text = remember { mutableStateOf("") }
    // Guards against double sends and swaps the send button for a spinner while a request is
    // running.
    val sending = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val appViewModel = LocalAppViewModel.current

    AppTextField(
        value = text.value,
        onValueChange = { text.value = it },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        modifier = Modifier.fillMaxWidth(),
        leadingIcon = {
            if (imageUri.value == null) {
                // Without a chosen image this icon opens the picker for any image type; with one,
                // the badge on the thumbnail clears it.
                AsyncImage(
                    model = R.drawable.baseline_image_24,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .clickable { launcher.launch("image/*") }
                )
            } else {
                BadgedBox(
                    badge = {
                        Badge(modifier = Modifier.clickable { imageUri.value = null })
                    }
                ) {
                    AsyncImage(
                        model = imageUri.value,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
        },
        trailingIcon = {
            if (sending.value) {
                Box(
                    modifier = Modifier
                        .height(25.dp)
                        .padding(4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.Center),
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            } else {
                val sendBackground = if (text.value.isNotEmpty() && !sending.value) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)
                }
                Box(
                    modifier = Modifier
                        .clickable {
                            // Empty text does nothing, so an image cannot be sent on its own.
                            if (text.value.isNotEmpty() && !sending.value) {
                                // Set before onSend, so a second tap during the request is
                                // ignored.
                                sending.value = true
                                keyboardController?.hide()
                                // The image uri is set through apply after construction, so
                                // callers that copy this object carry it over themselves.
                                onSend(
                                    Comments(text = text.value, commentRef = commentRef).apply { extraImageUri = imageUri.value },
                                    postId,
                                    {
                                        // On success the text and image are cleared for the next
                                        // comment.
                                        sending.value = false
                                        text.value = ""
                                        imageUri.value = null
                                    },
                                    { error ->
                                        sending.value = false
                                        // On failure sending is enabled again, but the text and
                                        // image stay for a retry.
                                        appViewModel.processEvent(NavigationAction.ShowSnackbar(error, ErrorColor))
                                    }
                                )
                            }
                        }
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(sendBackground, CircleShape)
                        .padding(4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    AsyncImage(
                        model = R.drawable.icon_send,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
        },
        placeholder = "Enter something..."
    )
}

/**
 * Bottom-sheet content for a post's comments. The comments Resource drives the list, onReply
 * receives a row's sorted replies together with that comment, and the input posts top-level
 * comments through addComment.
 */
@Composable
fun CommentsSheets(
    state: ModalBottomSheetState,
    id: String,
    replystate: ModalBottomSheetState,
    authViewModel: UserOnlineDataSourceViewModel,
    comments: Resource<List<Comments>>,
    onReply: (List<Comments>, Comments) -> Unit
) {
    val ctx = LocalContext.current
    val showAuthPrompt = authViewModel.showAuthPrompt.collectAsStateWithLifecycle(initialValue = false)
    val showPromptDialog = remember { mutableStateOf(false) }

    // Runs again whenever the auth-prompt flag or the sheet's visibility changes; ReplyStateSync
    // only raises showPromptDialog, and the dialog's buttons lower it.
    LaunchedEffect(showAuthPrompt.value, state.isVisible) {
        ReplyStateSync(showAuthPrompt, state, showPromptDialog)
    }

    LaunchedEffect(true) {
        // Logs one analytics event each time this enters composition, with the post id as slug.
        FirebaseAnalytics.getInstance(ctx).logEvent("commenting", bundleOf("slug" to id))
    }

    val scope = rememberCoroutineScope()

    // Enabled only while the reply sheet is hidden, so Back closes the replies sheet before this
    // one.
    BackHandler(state.isVisible && !replystate.isVisible) {
        scope.launch { state.hide() }
    }

    if (showPromptDialog.value) {
        // The first lambda dismisses the dialog and hides the sheet; the second dismisses it and
        // calls confirmAuthPrompt.
        AuthPromptDialog(
            {
                showPromptDialog.value = false
                scope.launch { state.hide() }
            },
            {
                showPromptDialog.value = false
                authViewModel.confirmAuthPrompt()
            }
        )
    }

    // The sheet takes 80% of the available height, and the list takes what the input row leaves.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.8f)
            .background(MaterialTheme.colorScheme.surface)
            .padding(SheetPadding)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // A short rounded bar centred at the top of the sheet, 15% of the width.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.15f)
                    .height(5.dp)
                    .background(MaterialTheme.colorScheme.outline, MaterialTheme.shapes.medium)
                    .clip(MaterialTheme.shapes.medium)
            )
        }
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .padding(top = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            item {
                Spacer(modifier = Modifier.height(10.dp))
            }
            // The checks run in order: EmptyTagged shows ten shimmer rows, any other Resource with
            // a non-null tag shows Retry, and only the rest shows data.
            if (comments is TaggedValue.EmptyTagged) {
                items(10) {
                    // Placeholder rows pass loading, so CommentRow attaches no listeners despite
                    // the empty postId.
                    CommentRow(comment = Comments(), loading = true, postId = "", onReply = {})
                }
            } else if (comments.tag != null) {
                item {
                    // Tapping asks the view model to fetch this post's comments again.
                    SmallText(
                        text = "Retry",
                        modifier = Modifier.clickable { authViewModel.getComments(id) }
                    )
                }
            } else {
                item {
                    // A null data list counts as 0 comments.
                    SmallText(text = "${comments.data?.size ?: 0} comments")
                }
                val data = comments.data
                if (data.isNullOrEmpty()) {
                    item {
                        SmallText(text = "No comments yet")
                    }
                } else {
                    items(data) { comment ->
                        CommentRow(
                            comment = comment,
                            postId = id,
                            onReply = { repliesState ->
                                onReply(repliesState, comment)
                            }
                        )
                    }
                }
            }
        }
        // Top-level input has a null commentRef; the author name is the Firebase user's display
        // name, or "Unknown" when there is none.
        CommentInput(null, id) { commentt, s, done, error ->
            val userName = FirebaseAuth.getInstance().currentUser?.displayName ?: "Unknown"
            // parentUid is cleared and isFixture set to true; extraImageUri is carried over
            // explicitly because CommentInput sets it outside the constructor.
            val newComment = commentt.copy(username = userName, isFixture = true, parentUid = null).apply { extraImageUri = commentt.extraImageUri }
            authViewModel.addComment(
                comments = newComment,
                postUid = id,
                onError = error,
                onDone = done
            )
        }
    }
}

/**
 * Replies sheet for one comment: the comment itself at the top, then its replies, then an input
 * that posts replies through addReply.
 */
@Composable
fun RepliesSection(
    state: ModalBottomSheetState,
    id: String,
    comment: Comments,
    authViewModel: UserOnlineDataSourceViewModel,
    _replies: List<Comments>,
    showAll: Boolean = false
) {
    val scope = rememberCoroutineScope()

    // Back hides this sheet whenever it is visible, while CommentsSheets turns its own handler off
    // during that time.
    BackHandler(state.isVisible) {
        scope.launch { state.hide() }
    }

    // Starts from _replies and is reset whenever the caller passes a different list; after that
    // the header row's listener keeps it current.
    val replies = remember(_replies) { mutableStateOf(_replies) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.8f)
            .background(MaterialTheme.colorScheme.surface)
            .padding(SheetPadding)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.15f)
                    .height(5.dp)
                    .background(MaterialTheme.colorScheme.outline, MaterialTheme.shapes.medium)
                    .clip(MaterialTheme.shapes.medium)
            )
        }
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .padding(top = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            item {
                // This header row's replies listener refreshes the list: it first reports an empty
                // list, then sorted lists as documents merge in.
                CommentRow(
                    comment = comment,
                    postId = id,
                    onRepliesChanged = { replies.value = it },
                    onReply = {}
                )
            }
            item {
                Spacer(modifier = Modifier.height(10.dp))
            }
            // Counts the replies currently held, so it changes with each listener report.
            item {
                SmallText(text = "${replies.value.size} replies")
            }
            if (replies.value.isEmpty()) {
                item {
                    SmallText(text = "No replies yet")
                }
            } else {
                // Each reply is drawn with isReply, which hides its reply link, and with the
                // parent's commentRef as parentRef for the delete dialog.
                items(replies.value.size) { index ->
                    CommentRow(
                        comment = replies.value[index],
                        postId = id,
                        isReply = true,
                        parentRef = comment.commentRef,
                        onReply = {}
                    )
                }
            }
        }
        // Replies pass the parent's commentRef into CommentInput.
        CommentInput(comment.commentRef, id) { commentt, s, done, error ->
            val userName = FirebaseAuth.getInstance().currentUser?.displayName ?: "Unknown"
            // parentUid becomes the parent author's uid, and isFixture follows showAll, while
            // top-level comments always get true.
            val reply = commentt.copy(username = userName, isFixture = showAll, parentUid = comment.userUid).apply { extraImageUri = commentt.extraImageUri }
            // parentRef is the parent's commentRef and may be null.
            authViewModel.addReply(
                comments = reply,
                postUid = id,
                parentRef = comment.commentRef,
                onError = error,
                onDone = { done() }
            )
        }
    }
}

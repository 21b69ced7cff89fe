package app.comments.ui

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import app.tagged.Resource
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

/** The actions dialog under the name CommentRow calls it; the slots are showCommentActions' in order. */
@Composable
fun DeleteCommentDialog(
    replying: Boolean,
    comments: Comments,
    currentUid: String,
    uid: String,
    text: String?,
    onDeleteSuccess: () -> Unit,
    onDeleteFailure: () -> Unit,
    authViewModel: UserOnlineDataSourceViewModel,
    onDismiss: () -> Unit
) = showCommentActions(replying, comments, currentUid, uid, text, onDeleteSuccess, onDeleteFailure, authViewModel, onDismiss)

/** The comment-rules dialog under the name the comments sheet calls it. */
@Composable
fun AuthPromptDialog(onDismiss: () -> Unit, onAgree: () -> Unit) = showRulesSheet(onDismiss, onAgree)

fun onClickCopyText(comment: Comments, context: Context, onDismiss: () -> Unit) = CopyCommentAction(comment, context, onDismiss)()

fun sendReplyCheck(
    viewModel: UserOnlineDataSourceViewModel,
    replying: Boolean,
    comment: Comments,
    text: String?,
    uid: String,
    onSuccess: () -> Unit,
    onFailure: () -> Unit
) = SendReplyAction(viewModel, replying, comment, text, uid, onSuccess, onFailure)()

fun reportComment(context: Context, viewModel: UserOnlineDataSourceViewModel, comment: Comments, onDismiss: () -> Unit) =
    ReportCommentAction(context, viewModel, comment, onDismiss)()

/** The comments sheet under the parameter names the article screen (app/blog) gives it. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CommentsSheets(
    commentsId: String,
    sheetState: ModalBottomSheetState,
    sheetScope: ModalBottomSheetState,
    userOnlineDataSourceViewModel: UserOnlineDataSourceViewModel,
    data: Resource<List<Comments>>,
    repliesUpdater: (List<Comments>, Comments) -> Unit
) = CommentsSheets(sheetState, commentsId, sheetScope, userOnlineDataSourceViewModel, data, repliesUpdater)

/** The replies sheet under the parameter names the article screen (app/blog) gives it. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RepliesSection(
    newsSlug: String,
    sheetState: ModalBottomSheetState,
    comments: Comments,
    userOnlineViewModel: UserOnlineDataSourceViewModel,
    repliesList: List<Comments>
) = RepliesSection(sheetState, newsSlug, comments, userOnlineViewModel, repliesList)

/*
 * Builds two modal Compose dialogs for the comments screen. showCommentActions offers copying a
 * comment's text and then either deleting or reporting it, choosing between the two by comparing
 * currentUid with the comment's userUid; each button hands its inputs to a helper function that
 * does the work. showRulesSheet shows the fixed community rules with a single agree button. A
 * Compose Dialog stays on screen only while it is composed, so closing either one means the caller
 * stops calling it in response to onDismiss, onAgree or the delete callbacks.
 */
package app.comments.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import app.ui.TextComponents
import app.ui.components.LabeledText
import unnamed.outlinedButton
import unnamed.primaryButton
import unnamed.textButton

/**
 * Shows the action menu for one comment. replying, text, uid and both delete callbacks are used
 * only on the delete path, where they pass unchanged to sendReplyCheck; authViewModel goes to both
 * the delete and the report paths.
 */
@Composable
fun showCommentActions(
    replying: Boolean,
    comments: Comments = Comments(),
    currentUid: String = "",
    uid: String,
    text: String? = null,
    onDeleteSuccess: () -> Unit,
    onDeleteFailure: () -> Unit,
    authViewModel: UserOnlineDataSourceViewModel,
    onDismiss :() -> Unit
) {
    // LocalContext can only be read during composition, so it is captured here for the click
    // lambdas, which run later; the copy and report helpers both receive it.
    val context = LocalContext.current
    // onDismiss runs when the user presses back or taps outside the dialog, and the copy, report
    // and Dismiss buttons reuse it.
    Dialog(onDismissRequest = onDismiss) {
        // padding comes after background and clip, so the 20dp inset lies inside the rounded
        // surface; verticalScroll lets content taller than the dialog scroll.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium)
                .padding(20.dp)
            ) {
            TextComponents.drawBody("Select an action")
            Spacer(modifier = Modifier.height(20.dp))
            LabeledText(
                text = "actions",
                color = MaterialTheme.colorScheme.surface,
                style = MaterialTheme.typography.bodySmall.copy(
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f)
                )
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Shown for every comment; onClickCopyText receives the comment, the context and
            // onDismiss.
            textButton(
                text = "copy text",
                icon = ImageVector.vectorResource(R.drawable.baseline_file_copy_24),
                onClick = {
                    onClickCopyText(comments,context,onDismiss)
                }
            )
            // Delete shows only to the signed-in author of the comment.
            if (currentUid.isNotEmpty() && currentUid == comments.userUid) {
                // Unlike copy and report, this path is not given onDismiss, so whether the menu
                // closes after a delete depends on what the caller does in onDeleteSuccess or
                // onDeleteFailure. For example, currentUid "u1" with comments.userUid "u1" shows
                // this button, while "u2" would show Report instead.
                textButton(
                    text = "Delete Comment",
                    icon = Icons.Filled.Delete,
                    onClick = {
                        sendReplyCheck(
                            authViewModel,
                            replying,
                            comments,
                            text,
                            uid,
                            onDeleteSuccess,
                            onDeleteFailure
                        )
                    }
                )
            } else {
                // Shown whenever currentUid is not the author's uid.
                textButton(
                    text = "Report violation",
                    icon = Icons.Filled.Warning,
                    onClick = {
                        reportComment(
                            context,
                            authViewModel,
                            comments,
                            onDismiss
                        )
                    }
                )
            }
            Spacer(modifier = Modifier.height(30.dp))
            // Calls onDismiss directly, the same callback the dialog uses for back presses and
            // outside taps.
            outlinedButton(
                text = "Dismiss",
                onClick = onDismiss
            )
        }
    }
}
/**
 * Shows the community rules in a dialog. Both callbacks default to doing nothing, so a caller that
 * passes neither gets a dialog whose dismiss and agree actions have no effect.
 */
@Composable
fun showRulesSheet(
    onDismiss: () -> Unit = {},
    onAgree: () -> Unit = {},
) {

    Dialog(
        onDismissRequest = onDismiss
    ) {
        // fillMaxWidth(0.8f) takes 80% of the width the Dialog allows, for example 288dp when it
        // offers 360dp; verticalScroll lets the long rules text scroll when it is taller than the
        // dialog.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .verticalScroll(rememberScrollState())
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium)
                .padding(20.dp)
        ) {
            TextComponents.drawBody("Welcome to our Community")
            Spacer(modifier = Modifier.height(20.dp))
            LabeledText(
                text ="Rules and Regulations",
                color = MaterialTheme.colorScheme.surface,
                style = MaterialTheme.typography.bodySmall.copy(
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f)
                )
            )
            Spacer(modifier = Modifier.height(10.dp))
            TextComponents.drawSubtitle(
                text = "Welcome to our platform! We're thrilled to have you here. " +
                        "Before you start sharing your thoughts and comments, we'd like to provide you with a few guidelines to ensure a positive and respectful community experience:\n" +
                        "\n" +
                        "Respect Others: Treat fellow users with kindness and respect. We encourage healthy discussions and constructive feedback.\n" +
                        "\n" +
                        "Stay On Topic: Please keep your comments relevant to the discussion or the content at hand. Off-topic comments can disrupt the conversation.\n" +
                        "\n" +
                        "No Hate Speech: We do not tolerate hate speech, discrimination, or any form of harmful content. Be mindful of your language and opinions.\n" +
                        "\n" +
                        "Avoid Spam: Excessive self-promotion or spamming is not allowed. Engage in meaningful conversations instead.\n" +
                        "\n" +
                        "Privacy Matters: Protect your personal information and respect the privacy of others. Do not share sensitive data or personal details in the comments.\n" +
                        "\n" +
                        "Report Concerns: If you encounter any inappropriate behavior or content, please report it to our moderation team. Your feedback helps us maintain a safe environment.\n" +
                        "\n" +
                        "Be Patient: Sometimes it takes a little time for others to respond. Please be patient while waiting for replies.\n" +
                        "\n" +
                        "Have Fun: We hope you enjoy your time here. Engage, learn, and have fun while sharing your thoughts and opinions.\n" +
                        "\n" +
                        "By following these guidelines, you'll help create a welcoming and vibrant community. " +
                        "Thank you for being a part of our platform, " +
                        "and we look forward to hearing your insights and comments!"
            )
            Spacer(modifier = Modifier.height(10.dp))
            // This is a separate block after a 10dp spacer, so the ban warning stands apart from
            // the rules text.
            TextComponents.drawSubtitle(
                text = "Violations of any of the rules above, can lead to your account being banned or being blocked from commenting"
            )
            Spacer(modifier = Modifier.height(20.dp))
            // This is the dialog's only button; it calls onAgree but not onDismiss, so closing the
            // dialog after agreeing is left to the caller's onAgree.
            primaryButton(
                text = "I agree",
                onClick = onAgree
            )
        }
    }
}

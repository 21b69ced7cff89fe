/*
 * Copies a comment's text to the system clipboard as plain text labelled "comment", shows a short
 * "Copied" toast, then calls onCopied.
 */
package app.comments.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.norvino.sportvectru.data.models.comments.Comments

class CopyCommentAction(
    val comment: Comments,
    val context: Context,
    val onCopied: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val text = comment.text
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.setPrimaryClip(
            ClipData.newPlainText("comment", text)
        )
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
        onCopied()
    }
}

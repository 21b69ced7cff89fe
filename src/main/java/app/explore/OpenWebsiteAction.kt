/*
 * Callback that opens a fixed web address in whichever app handles ACTION_VIEW, starting it from
 * the context it holds.
 */
package app.explore

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat

class OpenWebsiteAction(val context: Context) : () -> Unit {
    override fun invoke() {
        val webFileIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://website.example"))
        // The null argument means the activity starts without an options bundle.
        ContextCompat.startActivity(context, webFileIntent, null)
    }
}

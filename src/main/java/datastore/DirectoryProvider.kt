/*
 * Acts as a () -> File, returning f7.g_2.d for the held context each call.
 */
package datastore

import android.content.Context
import java.io.File

class DirectoryProvider(private val context: Context) : () -> File {
    override fun invoke(): File {
        return f7.g_2.d(context)
    }
}

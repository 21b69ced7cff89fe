// Stand-in for Firebase Storage's StorageReference (not served here): an object path whose bytes are a cache file.
package com.google.firebase.storage

import android.app.ActivityThread
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileNotFoundException

class StorageReference internal constructor(private val path: String) {
    private val file get() = File(ActivityThread.currentApplication().cacheDir, "firebase-storage/$path")

    fun child(pathString: String) = StorageReference("$path/$pathString".split('/').filter(String::isNotEmpty).joinToString("/"))

    // keeps the bytes the content resolver can read; an unreadable uri only records the path
    fun putFile(uri: Uri) = UploadTask(
        try {
            val bytes = runCatching { ActivityThread.currentApplication().contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
            file.parentFile?.mkdirs()
            file.writeBytes(bytes ?: ByteArray(0))
            Tasks.forResult(UploadTask.TaskSnapshot())
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    )

    // a stable file: URI for the stored object
    val downloadUrl: Task<Uri>
        get() = if (file.exists()) Tasks.forResult(Uri.fromFile(file)) else Tasks.forException(FileNotFoundException("Object does not exist at location: $path"))
}

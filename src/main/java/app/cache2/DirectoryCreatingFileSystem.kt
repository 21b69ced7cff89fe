/*
 * File system wrapper whose sink call first creates every missing ancestor directory of the
 * target, then opens it on the delegate.
 */
package app.cache2

import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import okio.Sink

internal class DirectoryCreatingFileSystem(delegate: FileSystem)
    : ForwardingFileSystem(delegate) {
    override fun sink(file: Path, mustCreate: Boolean): Sink {
        file.parent?.let {
            var parentDir: Path? = it
            val directories = ArrayDeque<Path>()

            while (parentDir != null && !exists(parentDir)) {
                // Adding at the front orders parents first: for a/b/c/file with only a existing,
                // a/b is created before a/b/c.
                directories.addFirst(parentDir)
                parentDir = parentDir.parent
            }

            directories.forEach { directory ->
                delegate.createDirectory(directory)
            }
        }

        return delegate.sink(file, mustCreate)
    }
}

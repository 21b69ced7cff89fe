/*
 * Disk cache over CacheStore that names each entry by the SHA-256 hex of its string key. Each
 * entry uses two files, index 0 clean and index 1 data or dirty. Snapshots turn into editors and
 * editors commit back into snapshots, both while holding the store's lock.
 */
package app.cache2

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class DiskCache(
    maxSize: Long, directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher
): Cache {
 private val cache = CacheStore(
     fileSystem, directory, dispatcher, maxSize)

    /**
     * Returns an editor, not a snapshot, for the hashed key; null when the store gives none.
     */
    override fun get(key: String): DiskCacheEditor? {
        return cache.openEditor(key.encodeUtf8().sha256().hex())
            ?.let {DiskCacheEditor(it)}
    }

    override fun edit(key: String): DiskCacheSnapshot? {
        return cache.openSnapshot(key.encodeUtf8().sha256().hex())
            ?.let { DiskCacheSnapshot(it) }
    }


    class DiskCacheEditor(private val editor: CacheStore.Editor) {
        fun abort() {
            return editor.complete(false)
        }

        fun commitAndGetSnapshot(): DiskCacheSnapshot? {
            // Holding the store lock keeps another edit from slipping in between the commit and
            // reopening the entry as a snapshot.
            return synchronized(editor.cache) {
                editor.complete(true)
                editor.cache.openSnapshot(editor.entry.key)
            }?.let {
                DiskCacheSnapshot(it)
            }
        }

        fun dirtyFile(): Path {
            return  editor.file(1)
        }

        fun cleanFile(): Path {
            return editor.file(0)
        }
    }

    class DiskCacheSnapshot(private val snapshot: CacheStore.Snapshot): Cache.Snapshot {
        override fun cleanSource(): Path {
            return this.snapshot.file(0)
        }

        override val data: Path
            get() = this.snapshot.file(1)

        override fun edit(): DiskCacheEditor? {
            return synchronized(this.snapshot.cache) {
                // The snapshot is closed before an editor is requested for the same key, all under
                // the store lock.
                this.snapshot.close()
                this.snapshot.cache.openEditor(this.snapshot.entry.key)
            }?.let {
                DiskCacheEditor(it)
            }
        }

        override fun close() {
            snapshot.close()
        }

    }
}

package datastore

import do_.i_2
import java.io.File

class FileDataStore(
    store: i_2?,
    private val fileProvider: () -> File,
    private val handler: DataStore.Handler
) : DataStore() {
    private var closed = false
    private var _store = store

    override fun handler(): DataStore.Handler {
        return handler
    }

    override fun store(): i_2 {
        synchronized(this) {
            // After close, this always throws, even when a store was passed at construction.
            check(!closed) { "closed" }
            _store?.let { return it }
            // There is no file to open in place of a missing store, so this fails.
            do_.m_2.a_5
            throw NullPointerException()
        }
    }

    @Synchronized
    override fun close() {
        // Set before the store reaches f7.g_2.a, so later store() calls fail instead of returning
        // it.
        closed = true
        _store?.let {
            f7.g_2.a(it)
        }
    }
}

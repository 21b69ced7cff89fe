/*
 * Sink wrapper that swallows IO errors from write, flush and close, setting a failed flag and
 * passing each error to onFailure.
 */
package app.cache2

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

internal class FaultHidingSink(
    delegate: Sink, val onFailure: (IOException) -> Unit
) : ForwardingSink(delegate) {

    private var failed = false

    override fun close() {
        try {
            super.close()
        } catch (ex: IOException) {
            failed = true
            onFailure(ex)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (ex: IOException) {
            failed = true
            onFailure(ex)
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        // Once failed, writes still consume the bytes from the source buffer, so callers see them
        // as written.
        if (failed) {
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (ex: IOException) {
            failed = true
            onFailure(ex)
        }
    }
}

/*
 * Closes a Closeable after work finishes while keeping the work's own exception as the primary
 * one. closeFinally attaches any close failure to the cause as suppressed. use runs a block,
 * closes on failure and rethrows, and otherwise closes in finally.
 */
package app.util.closeable

import app.platform.apiVersionIsAtLeast
import java.io.Closeable

fun Closeable?.closeFinally(cause: Throwable?) {
    if (this != null) {
        if (cause == null) {
            close()
        } else {
            try {
                close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}

private inline fun <T : Closeable?, R> T.use(block: (T) -> R): R {
    var closed = false
    try {
        return block(this)
    } catch (e: Throwable) {
        // This flag stops the finally block from closing a second time after the catch has already
        // closed.
        closed = true
        if (apiVersionIsAtLeast(1, 1, 0)) {
            this.closeFinally(e)
        } else {
            try {
                this?.close()
            } catch (closeException: Throwable) {
                // eat the closeException as we are already throwing the original cause
            }
        }
        throw e
    } finally {
        if (!closed) {
            if (apiVersionIsAtLeast(1, 1, 0)) {
                this.closeFinally(null)
            } else {
                this?.close()
            }
        }
    }
}

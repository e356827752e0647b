/*
 * Routes suppressed-exception handling straight to the JVM's own Throwable.addSuppressed and
 * suppressed array, returned as a list.
 */
package app.platform.jdk7

import app.platform.ThrowableSuppressionBase

internal open class ThrowableSuppressionJdk7 : ThrowableSuppressionBase() {
    override fun addSuppressed(exception: Throwable, suppressed: Throwable) {
        exception.addSuppressed(suppressed)
    }

    override fun getSuppressed(exception: Throwable): List<Throwable> = exception.suppressed.asList()
}

/*
 * Passes uncaught exceptions on to the previous handler after checking whether any frame of the
 * throwable or its causes matches y0.c_2.S.
 */
package app.crash

class CrashHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Walk the cause chain and report once any frame of any cause matches
        var lastCause: Throwable? = null
        var cause: Throwable? = throwable
        while (cause != null && cause !== lastCause) {
            val stackTrace = cause.stackTrace
            var isOwnCrash = false
            for (frame in stackTrace) {
                if (y0.c_2.S(frame)) {
                    isOwnCrash = true
                    break
                }
            }
            if (isOwnCrash) {
                // The outermost throwable, not the matching cause, is passed to both calls, and
                // only once because the loop then stops.
                h9.m_2.e0(throwable)
                w9.a_2.u(throwable, z4.a_2.CrashReport).b()
                break
            }
            lastCause = cause
            cause = cause.cause
        }

        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        var instance: CrashHandler? = null
    }
}

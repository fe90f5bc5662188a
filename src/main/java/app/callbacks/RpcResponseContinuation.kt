/*
 * Turns a finished task's response Bundle into a token string, or fails the continuation with an
 * IOException naming the reason, so the chained Task carries one or the other.
 */
package app.callbacks

import A6.z_2
import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.io.IOException

/** firebase-messaging's RPC response reading, moved out of ResultCallback (library internals). */
class RpcResponseContinuation(val target: Any) : Continuation<Any?, Any?> {

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        target as z_2
        // getResult rethrows an IOException failure of the task as it is; a failure of any other
        // type comes out wrapped in a runtime exception.
        val rawResponse = task.getResult(IOException::class.java) as Bundle?
        if (rawResponse == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }

        var token = rawResponse.getString("registration_id")
        if (token == null) {
            // An "unregistered" value also counts as success and is returned in place of the
            // token.
            token = rawResponse.getString("unregistered")
            if (token == null) {
                val errorCode = rawResponse.getString("error")
                // "RST" gets its own reset message; any other error code becomes the exception
                // message unchanged.
                if ("RST" == errorCode) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (errorCode != null) {
                    throw IOException(errorCode)
                }
                // A bundle with none of the three keys is logged with a stack trace, then reported
                // as service unavailable.
                Log.w("FirebaseMessaging", "Unexpected response: $rawResponse", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }

        return token
    }
}

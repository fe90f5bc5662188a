/*
 * Runs one action on payload when a task completes, ignoring whether the task succeeded and what
 * result it produced. The action can invoke a callback, launch an Intent, set a null result on a
 * holder's completion source, or cancel a ScheduledFuture.
 */
package app.main

import android.content.Intent
import app.callbacks.CompletionHolder
import app.callbacks.IntentLauncher
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.ScheduledFuture

/**
 * Completion listener whose action on [payload] is chosen by [actionType].
 */
internal class TaskActionListener(val actionType: Int,
                                  val payload: Any) : OnCompleteListener<Any> {
    
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any>) {
        when (actionType) {
            TYPE_INVOKE_CALLBACK -> {
                (payload as () -> Unit).invoke()
            }
            
            
            TYPE_LAUNCH_INTENT -> IntentLauncher.launch((payload as Intent))
            // TrySetResult returns false instead of throwing when the source has already
            // completed.
            TYPE_TRY_SET_TASK_RESULT -> (payload as CompletionHolder).completionSource.trySetResult(null)
            else -> (payload as ScheduledFuture<*>).cancel(false)
        }
    }
    
    /**
     * Any actionType other than these three selects the branch that cancels a ScheduledFuture
     * without interrupting it.
     */
    companion object {
        const val TYPE_INVOKE_CALLBACK = 0
        const val TYPE_LAUNCH_INTENT = 1
        const val TYPE_TRY_SET_TASK_RESULT = 2
    }
}

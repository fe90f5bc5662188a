/*
 * Handles the result of the review-info request. On success it launches the in-app review flow and
 * attaches listeners for that flow. The flow's success runs onSuccessCallback, while cancellation
 * or failure runs onErrorCallback. A failed review-info request runs onErrorCallback straight
 * away.
 */
package app.main

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

internal class ReviewFlowListener(val reviewManager: ReviewManager,
                                  val activity: Activity,
                                  val onErrorCallback: () -> Unit,
                                  val onSuccessCallback: () -> Unit
) : OnCompleteListener<Any> {
    
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            // The result is cast to ReviewInfo, so any other result type throws here.
            val reviewInfo = task.result as ReviewInfo
            @Suppress("UNCHECKED_CAST")
            val flowTask = reviewManager.launchReviewFlow(activity, reviewInfo) as Task<Any>
            
            val successListener = TaskActionListener(
                    actionType = TaskActionListener.TYPE_INVOKE_CALLBACK,
                    payload = onSuccessCallback
            )
            // The success callback is filtered to successful completions, because the complete
            // listener also fires for failed and canceled tasks.
            flowTask.addOnCompleteListener { completed ->
                if (completed.isSuccessful) successListener.onComplete(completed)
            }
            flowTask.addOnCanceledListener(CallbackInvokerListener(onErrorCallback))
            flowTask.addOnFailureListener(CallbackInvokerListener(onErrorCallback))
            
        } else {
            onErrorCallback.invoke()
        }
    }
}

/*
 * Adapts one no-argument callback to three Play services listener interfaces, so cancellation,
 * failure and an earned reward all run that same callback and ignore the exception or reward item.
 */
package app.main

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener

internal class CallbackInvokerListener(val callback: () -> Unit
) : OnCanceledListener, OnFailureListener, OnUserEarnedRewardListener {
    override fun onCanceled() {
        callback.invoke()
    }
    
    override fun onFailure(exception: Exception) {
        callback.invoke()
    }
    
    override fun onUserEarnedReward(item: RewardItem) =
            callback.invoke()
    
}

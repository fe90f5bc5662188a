// Stand-in for play-services-ads OnUserEarnedRewardListener (not served).
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(item: RewardItem)
}

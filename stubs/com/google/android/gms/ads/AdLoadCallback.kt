// Stand-in for play-services-ads AdLoadCallback (not served).
package com.google.android.gms.ads

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(err: LoadAdError) {}
}

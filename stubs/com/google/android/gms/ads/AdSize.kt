// Stand-in for play-services-ads AdSize (not served): a banner's width and height in dp.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250)
        @JvmField val INVALID = AdSize(0, 0)
    }
}

// Stand-in for play-services-ads VideoOptions (not served).
package com.google.android.gms.ads

class VideoOptions private constructor() {
    class Builder {
        fun build() = VideoOptions()
    }
}

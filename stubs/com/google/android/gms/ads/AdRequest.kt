// Stand-in for play-services-ads AdRequest (not served): an empty request.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

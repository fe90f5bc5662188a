// Stands for the data-binding class generated from the app's native-ad layout (data binding's
// compiler and runtime are not served): the views that StateUpdateCallback binds the ad into.
package app.databinding

import android.widget.TextView
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.NativeAdView

class AdBinding(
    val nativeAdView: NativeAdView,
    val headlineView: TextView,
    val callToActionView: TextView,
    val adChoicesView: AdChoicesView,
)

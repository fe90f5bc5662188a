/*
 * Writes one incoming value into a shared state holder, handled according to the kind fixed at
 * construction. Kinds 1 to 4 never mutate the stored set: they assign a new set with a preset
 * group or weekday added or removed. Kinds 0, 6 and 9 store a boolean taken from or cast from the
 * value, and kinds 5, 7 and 8 store the value itself. Any other kind reads a native ad back out of
 * the state and fills the ad layout given as the value.
 */
package app.permission

import android.widget.TextView
import androidx.activity.result.ActivityResult
import app.databinding.AdBinding
import app.model.serial.PresetGroups
import androidx.compose.ui.focus.FocusState
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import java.time.DayOfWeek

class StateUpdateCallback(
    val state: V.X_2<Any?>,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val value = p1;
        when (kind) {
            0 -> {
                state.value = (value as FocusState).isFocused
            }

            1 -> {
                val isChecked = value as Boolean
                val set = state.value as Set<*>
                // Adding an element already present or removing an absent one yields an equal set,
                // e.g. {primary} + primary is still {primary}; a new set is assigned either way.
                val modifiedSet = if (isChecked) {
                    set + PresetGroups.primary
                } else {
                    set - PresetGroups.primary
                }
                state.value = modifiedSet
            }

            2 -> {
                val isChecked = value as Boolean
                val set = state.value as Set<*>
                val modifiedSet = if (isChecked) {
                    set + PresetGroups.secondary
                } else {
                    set - PresetGroups.secondary
                }
                state.value = modifiedSet
            }

            3 -> {
                val day = value as DayOfWeek
                val set = state.value as Set<*>
                val updatedSet = set + day
                state.value = updatedSet
            }

            4 -> {
                val day = value as DayOfWeek
                val set = state.value as Set<*>
                val updatedSet = set - day
                state.value = updatedSet
            }

            5 -> {
                state.value = value
            }

            6 -> {
                // -1 is Activity.RESULT_OK
                state.value = (value as ActivityResult).resultCode == -1
            }

            7 -> {
                state.value = value
            }

            8 -> {
                state.value = value as NativeAd
            }

            9 -> {
                state.value = value as Boolean
            }

            // Binds the loaded native ad into the ad layout
            else -> {
                val binding = value as AdBinding
                // Returns without touching the binding when the state holds null, for example
                // before a callback of kind 8 sharing this state has stored an ad.
                val nativeAd = state.value as NativeAd? ?: return

                val adView: NativeAdView = binding.nativeAdView
                adView.visibility = 0

                val headline = nativeAd.headline
                val headlineView: TextView = binding.headlineView
                headlineView.text = headline

                val cta = nativeAd.callToAction
                val ctaView: TextView = binding.callToActionView
                ctaView.text = cta

                // The headline, call-to-action and AdChoices views are registered before
                // setNativeAd is called, the order the native ad API expects.
                adView.setHeadlineView(headlineView)
                adView.setCallToActionView(ctaView)
                adView.setAdChoicesView(binding.adChoicesView)
                adView.setNativeAd(nativeAd)
            }
        }
    }

}

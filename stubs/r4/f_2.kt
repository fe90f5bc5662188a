// Stand-in for activity-compose on this host: R8's name for BackHandler (`f_2.a`: enabled, onBack,
// composer, changed, defaults). While composed, the activity's back press runs onBack.
package r4

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

object f_2 {
    @JvmStatic fun a(enabled: Boolean, onBack: () -> Unit, composer: V.p_2, changed: Int, defaults: Int) {
        if ((defaults and 1) == 0 && !enabled) return
        val activity = composer.host.context as? ComponentActivity ?: return
        composer.disposableEffect(onBack) {
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = onBack()
            }
            activity.onBackPressedDispatcher.addCallback(callback)
            callback::remove
        }
    }
}

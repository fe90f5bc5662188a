package app.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import runtime.UiComposer

/** Screen-level effects. */
object AnalyticsLog {
    /** Runs [onResume] each time the host activity resumes while the destination is shown. */
    @JvmStatic
    fun DestinationHost(modifier: Any?, onResume: (Any?) -> Unit, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-1870354104)
        val lifecycle = (composer.host.context as LifecycleOwner).lifecycle
        composer.disposableEffect(lifecycle) {
            val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) onResume(null) }
            lifecycle.addObserver(observer)
            val dispose: () -> Unit = { lifecycle.removeObserver(observer) }
            dispose
        }
        composer.endRestartGroup()
    }

    /** A list's premium row (LockItemContent kind 1): what premium brings, which [onClick] follows. */
    @JvmStatic
    fun LogRow(onClick: () -> Unit, modifier: Any?, composer: UiComposer, changed: Int) =
        composer.emitText(composer.host.context.getString(pony.tothemoon.R.string.premium_message), ui.UiModifier { onClick() })
}

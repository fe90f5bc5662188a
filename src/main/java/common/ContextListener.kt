package common

import androidx.activity.contextaware.OnContextAvailableListener
import android.content.Context
import pony.tothemoon.focusguard.MainActivity

/** Runs when the activity gets its context: [kind] 1 injects the main activity, once. */
class ContextListener(val target: Any, val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        val activity = target as MainActivity
        if (!activity.injected) {
            activity.injected = true
            activity.generatedComponent()
        }
    }
}

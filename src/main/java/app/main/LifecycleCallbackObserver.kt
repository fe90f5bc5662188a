package app.main

import androidx.appcompat.widget.t_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.focus.EditorNavigationTarget

/**
 * @param kind <p>==0 forwards the event to the callback held in [owner]</p>
 *             <p>==1 passes the event's target state to the navigation host and its back stack</p>
 *             <p>otherwise sets the started flag on [owner]</p>
 */
internal class LifecycleCallbackObserver(
        val kind: Int, val owner: Any
) : LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                ((owner as MutableState<*>)
                    .value as (Lifecycle.Event) -> Unit)
                    .invoke(event)
            }
            
            1 -> {
                val editor = owner as EditorNavigationTarget
                // The host state is always updated; back stack entries follow only when
                // currentGraph is non-null.
                editor.hostState = event.targetState
                if (editor.currentGraph != null) {
                    for (tab in editor.backStack) {
                        tab.hostState = event.targetState
                        tab.updateState()
                    }
                }
            }
            
            else -> {
                val tabBar = owner as t_2
                // Only ON_START and ON_STOP change the flag; other events leave it as it is.
                if (event == Lifecycle.Event.ON_START)
                    tabBar.c = true
                else if (event == Lifecycle.Event.ON_STOP) tabBar.c = false
            }
        }
    }
}

// Stand-in for what navigation-runtime's NavController keeps internal (its host lifecycle state,
// graph and back queue), under the invented name the files use: kind 1 of
// app.main.LifecycleCallbackObserver is a copy of NavController's own lifecycle observer, which the
// real controller registers itself; nothing in the app creates one.
package app.focus

import androidx.lifecycle.Lifecycle

interface EditorNavigationTarget {
    var hostState: Lifecycle.State
    val currentGraph: Any?
    val backStack: List<Entry>

    /** A back-stack entry's host state (NavBackStackEntry's, also internal). */
    interface Entry {
        var hostState: Lifecycle.State
        fun updateState()
    }
}

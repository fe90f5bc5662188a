// Stand-in for the Compose runtime on this host: an invented name for Composer. It is the composer
// class that is created, so one composer is a runtime.UiComposer, a V.p_2 and a ComposeContext.
package app.compose.state2

import android.view.ViewGroup

class ComposeContext(host: ViewGroup) : V.p_2(host) {
    fun endReplaceableGroup(isNode: Boolean) = endGroup(isNode)
    fun skipping(): Boolean = isSkipping()
    fun currentLocalMap(): Any = currentLocalMap
}

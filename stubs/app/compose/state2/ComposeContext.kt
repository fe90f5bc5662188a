// Stand-in for the Compose runtime on this host: an invented name for Composer. It is the composer
// class that is created, so one composer is a runtime.UiComposer, a V.p_2 and a ComposeContext.
package app.compose.state2

import android.view.ViewGroup

class ComposeContext(host: ViewGroup) : V.p_2(host) {
    fun endReplaceableGroup(isNode: Boolean) = endGroup(isNode)
    fun skipping(): Boolean = isSkipping()
    fun endReplaceGroup() = endGroup()
    val currentCompositionLocalMap: Any get() = currentLocalMap
    /** materializeModifier: the modifier as it is. */
    fun materializeModifier(modifier: Any?): Any? = modifier

    /** Composer.Empty under this name. */
    companion object {
        @JvmField val Empty: Any = runtime.Slots.EMPTY
    }
    fun currentLocalMap(): Any = currentLocalMap
}

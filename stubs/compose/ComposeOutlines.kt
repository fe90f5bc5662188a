// Stand-in for two R8 outlines of Compose calls (invented names): ending the current replace group
// and starting the next, then reading a state; writing a node's key hash (carries nothing here).
package compose

import runtime.UiComposer

object ComposeOutlines {
    @JvmStatic fun switchGroupAndRead(composer: UiComposer, unused: Boolean, key: Int, state: androidx.compose.runtime.State<*>): Any? {
        composer.endGroup()
        composer.startReplaceGroup(key)
        return state.value
    }

    @JvmStatic fun applyKeyHash(keyHash: Int, composer: UiComposer, value: Int, setter: Any?) = composer.apply(value, setter)
}

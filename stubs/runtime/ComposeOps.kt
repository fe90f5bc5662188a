// Invented names for mutableStateOf with a policy, structuralEqualityPolicy and Composer.set (a
// node setter): aliases.
package runtime

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object ComposeOps {
    @JvmStatic fun stateOf(value: Any?, policy: androidx.compose.runtime.SnapshotMutationPolicy<Any?>): ValueState = mutableStateOf(value, policy)
    @JvmStatic fun setNodeValue(composer: UiComposer, value: Any?, setter: Any?) = composer.apply(value, setter)
}

object Marker {
    @JvmField val STRUCTURAL = structuralEqualityPolicy<Any?>()
}

// Stand-in for the Compose runtime on this host: invented names MainActivity uses for
// Composer.Empty (`ComposerDefaults.EMPTY`), structuralEqualityPolicy() (`RuntimeConstants`),
// mutableStateOf and LaunchedEffect (`RuntimeFunctions`). State is the real snapshot state.
package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineScope

object ComposerDefaults {
    @JvmField val EMPTY: Any = Slots.EMPTY
}

object RuntimeConstants {
    @JvmField val STRUCTURAL: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object RuntimeFunctions {
    @JvmStatic
    fun <T> mutableState(value: T, policy: SnapshotMutationPolicy<Any?>): MutableState<T> =
        @Suppress("UNCHECKED_CAST") mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    @JvmStatic
    fun launchedEffect(composer: UiComposer, key: Any?, block: suspend CoroutineScope.() -> Unit) =
        composer.launchedEffect(key, block)
}

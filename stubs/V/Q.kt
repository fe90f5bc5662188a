// Stand-in for the Compose runtime on this host: R8's holder of the structural equality policy (`Q.f`).
package V

import androidx.compose.runtime.structuralEqualityPolicy

object Q {
    @JvmField val f: Any = structuralEqualityPolicy<Any?>()
}

/** MutableState<Boolean> under a name without arguments, for code that names the state class raw. */
typealias BooleanState = X_2<Boolean>

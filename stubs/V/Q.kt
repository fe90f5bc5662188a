// Stand-in for the Compose runtime on this host: R8's holder of the structural equality policy (`Q.f`).
package V

import androidx.compose.runtime.structuralEqualityPolicy

object Q {
    @JvmField val f: Any = structuralEqualityPolicy<Any?>()
}

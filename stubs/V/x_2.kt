// Stand-in for the Compose runtime on this host: R8's name for the remembered holder of a
// composition's coroutine scope (`x_2`, scope `a`); the scope is cancelled when it is forgotten.
package V

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class x_2(@JvmField val a: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = a.cancel()
    override fun onAbandoned() = a.cancel()
}

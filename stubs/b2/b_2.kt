// Stand-in for lifecycle-viewmodel-compose on this host: R8's name for LocalViewModelStoreOwner.current
// (`b_2.a`): the provided owner (the NavHost's back-stack entry), else the activity.
package b2

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object b_2 {
    @JvmStatic fun a(composer: V.p_2): ViewModelStoreOwner? =
        composer.provided[LocalViewModelStoreOwner] as? ViewModelStoreOwner ?: composer.host.context as? ViewModelStoreOwner
}

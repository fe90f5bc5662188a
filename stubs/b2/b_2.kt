// Stand-in for lifecycle-viewmodel-compose on this host: R8's name for LocalViewModelStoreOwner.current
// (`b_2.a`), the activity the content is composed in.
package b2

import androidx.lifecycle.ViewModelStoreOwner

object b_2 {
    @JvmStatic fun a(composer: V.p_2): ViewModelStoreOwner? = composer.host.context as? ViewModelStoreOwner
}

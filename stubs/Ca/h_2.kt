// Stand-in for compose-ui and lifecycle-viewmodel-compose on this host: R8's names for Dialog
// (`h_2.j`: onDismissRequest, properties, content; the content is shown in place) and viewModel()
// (`h_2.l0`: the owner's store, the factory and the extras).
package Ca

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object h_2 {
    /** StateFlow.collectAsState (`L`). */
    @JvmStatic fun <T> L(flow: kotlinx.coroutines.flow.StateFlow<T>, composer: V.p_2): androidx.compose.runtime.State<T> = screens.FlowStates.collectState(flow, composer)

    @JvmStatic fun j(onDismissRequest: () -> Unit, properties: g1.t_2, content: Any?, composer: V.p_2, changed: Int) {
        (content as? d0.a_2)?.invoke(composer, 0)
    }

    @JvmStatic fun l0(modelClass: Class<out ViewModel>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, extras: CreationExtras, composer: V.p_2): ViewModel =
        ViewModelProvider.create(owner.viewModelStore, factory, extras)[modelClass]
}

// Stand-in for Hilt's HiltViewModelFactory (R8's `u8.f_2`): it hands creation to the factory it wraps.
package u8

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class f_2(val delegate: ViewModelProvider.Factory) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = delegate.create(modelClass, extras)
}

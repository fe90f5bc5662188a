// Stand-in for the factory of Hilt's ActivityRetainedComponentManager (factories.ComponentViewModelFactory
// once app.injection.ComponentViewModel builds): it builds the retained
// view model (v8.d_2) of the activity it is given.
package u8

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class c_2(val kind: Int, val activity: ComponentActivity) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = v8.d_2() as T
}

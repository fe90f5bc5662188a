package factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.AppComponent
import app.di.ComponentHolder
import app.injection.ComponentViewModel
import dagger.hilt.internal.GeneratedComponentManager
import state.StateHolder

/**
 * Creates the view model that retains an activity's component ([kind] 1, for the activity given as
 * [context]): the component is built on the application's, with a holder for the extras.
 */
class ComponentViewModelFactory(val kind: Int, val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val holder = StateHolder(extras)
        val application = context.applicationContext as GeneratedComponentManager<*>
        return ComponentViewModel(ComponentHolder(application.generatedComponent() as AppComponent), holder) as T
    }
}

package factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.AppComponent
import app.di.ComponentHolder
import app.injection.ComponentViewModel
import app.injection.RetainedComponentEntryPoint
import dagger.hilt.EntryPoints
import state.StateHolder

/**
 * Builds the view model that retains an activity's component (Hilt's
 * ActivityRetainedComponentManager factory; [kind] 1, for the activity given as [context]): the
 * component is built on the application's, with a holder for the creation extras.
 */
class ComponentViewModelFactory(val kind: Int, val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val holder = StateHolder(extras)
        val appComponent = EntryPoints.get(context.applicationContext, RetainedComponentEntryPoint::class.java) as AppComponent
        return ComponentViewModel(ComponentHolder(appComponent), holder) as T
    }
}

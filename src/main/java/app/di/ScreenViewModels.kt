package app.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import dagger.hilt.internal.GeneratedComponentManager
import runtime.UiComposer

/**
 * hiltViewModel() for screens: the view model ProviderFactory makes at [index], kept by the
 * provided LocalViewModelStoreOwner (the NavHost's back-stack entry), else by the activity.
 */
object ScreenViewModels {
    @JvmStatic
    fun <T : ViewModel> get(composer: UiComposer, viewModelClass: Class<T>, index: Int): T {
        val activity = composer.host.context as ComponentActivity
        val component = (activity as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = ProviderFactory(component, index, 1).get() as VM
        }
        val owner = composer.provided[LocalViewModelStoreOwner] as? ViewModelStoreOwner ?: activity
        return ViewModelProvider(owner.viewModelStore, factory)[viewModelClass]
    }
}

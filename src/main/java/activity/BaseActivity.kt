package activity

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The base of the app's injected activities (Hilt's generated activity base): a ComponentActivity
 * whose default view-model factory is the one [viewModelFactory] gives.
 */
abstract class BaseActivity : ComponentActivity() {
    fun addContextListener(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)

    open fun viewModelFactory(): ViewModelProvider.Factory = super.defaultViewModelProviderFactory

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory()

    fun creationExtras(): CreationExtras = defaultViewModelCreationExtras

    fun backPressDispatcher(): OnBackPressedDispatcher = onBackPressedDispatcher

    fun viewModelStore(): ViewModelStore = viewModelStore
}

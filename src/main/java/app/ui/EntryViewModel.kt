package app.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The view model behind AppNavGraph kind 0: the consent answer either lets the user proceed or is
 * declined (DeclineTask). entered stays null until then.
 */
class EntryViewModel : ViewModel() {
    val entered = MutableStateFlow<Boolean?>(null)

    fun proceed() {
        entered.value = true
    }
}

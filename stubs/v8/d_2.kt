// Stand-in for Hilt's ActivityRetainedComponentViewModel (the in-tree app.injection.ComponentViewModel
// once it builds): the view model that keeps an activity's saved-state holder (`c`) across
// recreation.
package v8

import androidx.lifecycle.ViewModel
import state.StateHolder

class d_2 : ViewModel() {
    @JvmField val c = StateHolder(null)
}

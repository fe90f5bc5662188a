// Stand-in for Hilt's ActivityRetainedComponentViewModel: the view model that keeps an activity's
// saved-state holder (`c`) across recreation.
package v8

import androidx.lifecycle.ViewModel

class d_2 : ViewModel() {
    @JvmField val c = p2.C_2()
}

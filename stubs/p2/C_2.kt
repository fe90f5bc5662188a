// Stand-in for Hilt's SavedStateHandleHolder: the creation extras (`b`) of the activity that
// owns it, kept while the activity lives.
package p2

import androidx.lifecycle.viewmodel.CreationExtras

class C_2 {
    @JvmField var b: CreationExtras? = null
}

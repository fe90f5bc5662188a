// Stand-in for Hilt's ActivityComponentManager (hilt-android internals; no generated Hilt code
// here). Kind 0 is an activity's manager, whose `d` is the retained manager (kind 1); the retained
// manager's `b` is the owner of the retained view models and its `d` the activity. The component
// is the application's.
package v8

import androidx.activity.ComponentActivity
import dagger.hilt.internal.GeneratedComponentManager

class b_2(@JvmField val b: ComponentActivity, kind: Int) {
    @JvmField val d: Any = if (kind == 0) b_2(b, 1) else b

    fun b(): Any = (b.application as GeneratedComponentManager<*>).generatedComponent()!!
}

package components

import activity.BaseActivity
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Component manager of an activity: [kind] 0 is the activity's own manager, whose [target] is the
 * retained manager (kind 1); the retained manager's [target] is the activity as its context. The
 * component is the application's.
 */
class ViewModelComponentManager(val activity: BaseActivity, val kind: Int) {
    val target: Any = if (kind == 0) ViewModelComponentManager(activity, 1) else activity

    fun generatedComponent(): Any = (activity.application as GeneratedComponentManager<*>).generatedComponent()!!
}

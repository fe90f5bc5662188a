package app

import activity.BaseActivity

/**
 * The producers of an activity's view-model lazy: [kind] 0 the factory, 1 the store, any other the
 * creation extras.
 */
class ViewModelLambda<T>(val activity: BaseActivity, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> activity.viewModelFactory()
        1 -> activity.viewModelStore()
        else -> activity.creationExtras()
    } as T
}

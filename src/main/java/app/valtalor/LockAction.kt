/*
 * Handles the schedule screen's two-argument actions, choosing a branch by kind and always
 * returning Unit. Kind 0 adds a reserved lock to, or removes it from, the ScheduleViewModel list.
 * Kind 1 navigates to an editor route built from a lock and a LockMode. Any other kind opens an
 * app source through one deferred action. That action runs at once, or waits behind an ad load, or
 * does not run at all when the keyguard is locked.
 */
package app.valtalor

import app.di.LaunchAppEffect
import app.di.LaunchCallEffect
import app.di.LaunchSmsEffect
import app.di.SetStateAction
import app.navigation.PhaseB.navigateSafely
import app.lockscreen.LockAppSource
import app.lockscreen.LockStateDefault
import app.lockscreen.LockStateOther
import app.lockscreen.ReservedStateObject
import app.main.isKeyguardLocked2
import app.model.serial.LockMode
import app.ui.DeferredActionLambda
import ads.InterstitialAdLoader
import androidx.navigation.NavHostController
import app.ads.core.AdColonyCore
import pony.tothemoon.core.model.ReservedLock
import pony.tothemoon.focusguard.MainActivity

/**
 * Обработчик действий со списком блокировок: переключение, редактирование и открытие приложения.
 */
internal class LockAction(
    private val kind: Int,
    private val context: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val lock = o1 as ReservedLock
                val enabled = o2 as Boolean
                val vm = context as ScheduleViewModel
                // The list is rebuilt from a fresh locks() read. Adding a lock that is already
                // present appends a duplicate, and minus drops only the first equal element.
                vm.state.value = if (enabled) {
                    vm.locks() + lock
                } else {
                    vm.locks() - lock
                }
            }
            1 -> {
                val lock = o1 as ReservedLock?
                val type = o2 as LockMode
                // A null lock is written into the route as the text "null", giving
                // "editor/null/<type>".
                navigateSafely(context as NavHostController, "editor/$lock/$type")
            }
            else -> {
                val app = o1 as LockAppSource
                val secret = o2 as Boolean
                val activity = context as MainActivity
                // The same proceed instance is run directly or handed to both ad callbacks, so
                // every path but the keyguard one can reach it.
                val proceed = DeferredActionLambda(23, app, activity)
                if (secret) {
                    proceed()
                } else if (activity.isKeyguardLocked2()) {
                    AdColonyCore.show(false, activity)
                } else if (activity.viewModel.isLockEnabled()) {
                    // premiumState is set before loadAd is called; a source that is none of the
                    // three known ones throws NoWhenBranchMatchedException.
                    activity.viewModel.premiumState.value = when (app) {
                        LockStateDefault -> LaunchCallEffect.INSTANCE
                        ReservedStateObject -> LaunchSmsEffect.INSTANCE
                        is LockStateOther -> LaunchAppEffect.INSTANCE
                        else -> throw NoWhenBranchMatchedException()
                    }
                    (activity.consentController.value as InterstitialAdLoader).loadAd(
                        SetStateAction(activity, proceed, 0),
                        SetStateAction(activity, proceed, 1),
                    )
                } else {
                    proceed()
                }
            }
        }
        return Unit
    }
}

/*
 * Bundles several unrelated effect and event bodies into one function object, with kind choosing
 * the body at each call. The meaning of target, value and the argument p1 depends entirely on
 * kind: p1 may be a DisposableEffectScope, a SQLite database, a lifecycle event, a lock type or a
 * reserved lock. Kinds 0 and 7 and the default branch set something up and return a
 * DisposableEffectResult whose dispose undoes it. Every other kind returns Unit. A kind paired
 * with objects of the wrong types fails with ClassCastException at the first cast.
 */
package app.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.core.content.ContextCompat
import androidx.sqlite.db.SupportSQLiteDatabase
import ads.InterstitialAdLoader
import app.ads.core.AdColonyCore
import app.di.LockServiceConnection
import app.di.SyncAppFlagsJob
import app.lockscreen.LockType
import app.model.serial.LockMode
import app.navigation.PhaseB
import app.timer.TimerHolder
import app.ui.util.elapsedSince
import com.facebook.internal.d_2
import kotlin.time.Duration
import kotlinx.datetime.Instant
import kotlinx.coroutines.launch
import pony.tothemoon.core.model.ReservedLock
import pony.tothemoon.focusguard.MainActivity

/**
 * Runs the body selected by [kind]; [target] and [value] hold the objects it works on.
 */
internal class DisposableEffectAction(
        val kind: Int,
        val target: Any,
        val value: Any
) : (Any) -> Any {
    
    /**
     * Takes its arguments in the order value, target, kind and reorders them for the primary
     * constructor, so the two call forms are easy to mix up.
     */
    constructor(value: Any, target: MutableState<*>, kind: Int) : this(kind, target, value)
    
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        // Any kind outside 0 to 7 falls to the else branch, which expects a Context target and a
        // Boolean callback value.
        when (kind) {
            0 -> {
                val effectScope = p1 as DisposableEffectScope
                // The owner is read once, when the effect starts, so a later change to this state
                // does not move the observer to another lifecycle.
                val lifecycle = (target as MutableState<*>)
                    .value
                    .let { it as LifecycleOwner }.lifecycle
                // Observer kind 0 reads the callback out of the value state on every event, so the
                // newest callback stored there is the one that runs.
                val lifecycleObserver = LifecycleCallbackObserver(0,
                                                                  value as MutableState<*>)
                lifecycle.addObserver(lifecycleObserver)
                
                /* onDispose */return object : DisposableEffectResult {
                    // Removes the same observer instance that was added, which is what detaches it
                    // when the effect leaves composition.
                    override fun dispose() = lifecycle.removeObserver(lifecycleObserver)
                }
            }
            1 -> {
                // SQL parameters are numbered from 1 and bound in list order, with null binding
                // NULL; for example, args [5, null] bind 5 to the first placeholder and NULL to
                // the second.
                val args = value as List<Int?>
                val sql = target as String
                val db = p1 as SupportSQLiteDatabase
                val statement = db.compileStatement(sql)
                try {
                    var i = 1
                    for (arg in args) {
                        if (arg == null) statement.bindNull(i) else statement.bindLong(i, arg.toLong())
                        i++
                    }
                    // The count of changed rows is discarded, and this body returns Unit.
                    statement.executeUpdateDelete()
                } finally {
                    // Runs even when binding or execution throws, so the compiled statement is
                    // always released.
                    statement.close()
                }
                return Unit
            }
            2 -> {
                p1 as Lifecycle.Event
                // Only ON_RESUME changes the state, and all other lifecycle events pass through
                // without effect.
                if (p1 == Lifecycle.Event.ON_RESUME) {
                    value as TimerHolder
                    target as MutableState<Boolean>
                    // The value stored is true when the timer is not running.
                    val running = !value.timerState.isRunning()
                    target.value = running
                }
                return Unit
            }
            3 -> {
                // Forwards the reserved lock and the lock mode to the callback unchanged.
                target as (ReservedLock, LockMode) -> Unit
                val outerScope = p1 as ReservedLock
                val appLockMode = value as LockMode
                target.invoke(outerScope, appLockMode)
                return Unit
            }
            4 -> {
                p1 as Lifecycle.Event
                if (p1 == Lifecycle.Event.ON_RESUME) {
                    value as Instant
                    target as MutableState<Duration>
                    // The elapsed time is recomputed on each resume, so the shown duration catches
                    // up after the screen was in the background.
                    val mins = elapsedSince(startTime = value)
                    target.value = mins
                }
                return Unit
            }
            5 -> {
                p1 as Lifecycle.Event
                if (p1 == Lifecycle.Event.ON_RESUME) {
                    value as MainActivity
                    target as MutableState<Boolean>
                    // The value stored is true when premium is not active.
                    val inactive = !value.viewModel.isPremiumActive.value
                    target.value = inactive
                }
                return Unit
            }
            6 -> {
                p1 as LockType
                target as MainActivity
                target.apply {
                    with(this.viewModel) {
                        loadingState.value = false
                        // Loading is cleared before the lock type is handled, so this runs for
                        // every lock type.
                        pendingState.value = isLockEnabled()
                        when (p1) {
                            // Onboarding only starts the sync job in the view model's scope and
                            // does not navigate.
                            LockType.ONBOARDING -> viewModelScope.launch { SyncAppFlagsJob(this@with).run() }
                            
                            else -> {
                                // The helper is called only for NORMAL locks while the billing
                                // flag is false, with consentController cast to
                                // InterstitialAdLoader.
                                if (p1 == LockType.NORMAL && !billingLockFlow.value) {
                                    UiHelpers.onSelectAllApps(this@apply.consentController.value as InterstitialAdLoader)
                                }
                                value as LockServiceConnection
                                // With no timer info this leaves the with block without
                                // navigating, and the branch still returns Unit.
                                val startTimestamp = value.timerInfo ?: return@with
                                val navController = this@apply.navController
                                // The route has the form lock_finish/name/timestamp, so NORMAL
                                // with timestamp 1700 gives "lock_finish/NORMAL/1700"; a null
                                // navController throws here.
                                PhaseB.navigateSafely(navController = navController!!,
                                                      targetRoute =
                                                          "lock_finish/" + p1.name + "/" + startTimestamp)
                            }
                        }
                    }
                }
                return Unit
            }
            7 -> {
                val effectScope = p1 as DisposableEffectScope
                val extra = target as String
                val activity = value as Activity
                // Show(true) is skipped for "APP_LOCK", while dispose calls show(false) in every
                // case.
                if (extra != "APP_LOCK") {
                    AdColonyCore.show(true, activity)
                }
                
                /* onDispose */
                return object : DisposableEffectResult {
                    override fun dispose() = AdColonyCore.show(false, activity)
                }
            }
            else -> {
                val effectScope = p1 as DisposableEffectScope
                val context = target as Context
                val powerManager = ContextCompat.getSystemService(context, PowerManager::class.java)
                // A missing PowerManager counts as not interactive, and the callback gets this
                // state at once, before any screen broadcast arrives.
                val isInteractive = powerManager != null && powerManager.isInteractive
                val callback = value as (Boolean) -> Unit
                callback.invoke(isInteractive)
                val filter = IntentFilter()
                filter.addAction(Intent.ACTION_SCREEN_ON)
                filter.addAction(Intent.ACTION_SCREEN_OFF)
                val receiver = d_2(13, callback)
                // The receiver stays registered on this context until dispose unregisters the same
                // instance.
                context.registerReceiver(receiver, filter)
                return object : DisposableEffectResult {
                    override fun dispose() = context.unregisterReceiver(receiver)
                }
            }
        }
    }
}

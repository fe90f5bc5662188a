/*
 * On each ACTION_TIME_TICK broadcast, waits ten seconds on a background scope, reads the next
 * reserved lock from the repository and hands it to ReservedLockManager. Dependencies are pulled
 * once from the app component on the first onReceive, before any tick work is launched.
 */
package pony.tothemoon.core.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import components.generatedComponent
import app.di.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import manager.ReservedLockManager
import pony.tothemoon.core.model.ReservedLock
import reminder.TimeTickReceiverInjector
import repository.LockRepository

class TimeTickReceiver : BroadcastReceiver() {

    @Volatile
    var initialized = false

    val initLock = Any()

    lateinit var repository: LockRepository
    lateinit var reservedLockManager: ReservedLockManager

    /**
     * SupervisorJob keeps one failed tick from cancelling the scope for later ticks; the IO
     * dispatcher is used because the work reads the repository.
     */
    private val coroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    override fun onReceive(context: Context, intent: Intent) {
        ensureDependencies(context, intent)
        if (intent.action == Intent.ACTION_TIME_TICK) {
            coroutineScope.launch {
                handleTimeTick()
            }
        }
    }

    private suspend fun handleTimeTick() {
        delay(10_000)
        // Takes only the first emission of the flow; a null value or an empty flow means there is
        // no lock to process.
        val lock: ReservedLock? = repository.nextReservedLock().firstOrNull()
        lock?.let { reservedLockManager.process(it) }
    }

    fun ensureDependencies(context: Context, intent: Intent) {
        if (!initialized) {
            synchronized(initLock) {
                if (!initialized) {
                    // The component must implement both types, otherwise the cast throws
                    // ClassCastException.
                    val component = generatedComponent(context) as TimeTickReceiverInjector as AppComponent
                    repository = component.lockRepository()
                    reservedLockManager = component.reservedLockManager()
                    // Set last, so other threads see initialized only after both fields are
                    // assigned.
                    initialized = true
                }
            }
        }
    }
}

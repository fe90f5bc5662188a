/*
 * Holds the app-wide object graph: each singleton gets a provider built from ProviderFactory with
 * kind 0 and an index that picks what to build. DoubleCheck wraps each one, so the first get()
 * builds the object and later calls return that same instance. Providers reach one another through
 * this component, so one get() can build a chain of dependencies on first use. Two factory methods
 * build a fresh LockRepository and lock helper on every call, while the database and TimerPrefs
 * beneath them stay shared.
 */
package app.di

import app.alarm.AlarmEntryPoint
import app.alarm.AlarmReceiverEntryPoint
import app.guard.TimerPrefs
import app.injection.RetainedComponentEntryPoint
import app.injection.ServiceComponentEntryPoint
import app.repository.LockRepository
import app.reservation.ReservedLockManager as LockHelper
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import kotlinx.coroutines.Dispatchers
import modules.AppContextModule
import pony.tothemoon.core.database.FocusGuardDatabase

class AppComponent(
    val appModule: AppContextModule
) : RetainedComponentEntryPoint,
    ServiceComponentEntryPoint,
    GeneratedComponent,
    AlarmEntryPoint,
    AlarmReceiverEntryPoint,
    GuardEntryPoint,
    ServiceEntryPoint,
    ReceiverEntryPoint {

    @JvmField val self: AppComponent = this

    /**
     * Each get() result is typed Any and callers cast it, so the index passed here must match the
     * type callers expect, or the cast throws ClassCastException.
     */
    val repositoryProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 0, 0))

    val databaseProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 1, 0))

    val jsonProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 4, 0))

    val retrofitProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 3, 0))

    val prefsProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 5, 0))

    val networkProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 2, 0))

    val dataStoreProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 6, 0))

    val sessionProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 7, 0))

    val timerProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 8, 0))

    // The names the entry classes and receivers read: TimerPrefs (index 0), BillingManager
    // (index 2) and AppSettings (index 7), the same memoized providers as above.
    @JvmField val timerPrefsProvider: Provider<Any> = repositoryProvider

    @JvmField val billingManagerProvider: Provider<Any> = networkProvider

    @JvmField val appSettingsProvider: Provider<Any> = sessionProvider

    /**
     * Not memoized: each call returns a new helper, and checkNotNull throws IllegalStateException
     * when the module's context is null.
     */
    fun createLockHelper(): LockHelper {
        val context = appModule.a
        checkNotNull(context)
        val timerPrefs = repositoryProvider.get() as TimerPrefs
        return LockHelper(context, timerPrefs)
    }

    fun createRepository(): LockRepository {
        val database = databaseProvider.get() as FocusGuardDatabase
        val focusDao = database.focusDao()
        checkNotNull(focusDao)
        val dispatcher = Dispatchers.IO
        checkNotNull(dispatcher)
        return LockRepository(focusDao, dispatcher)
    }
}

package app.di

import app.alarm.AlarmEntryPoint
import app.alarm.AlarmReceiverEntryPoint
import app.guard.TimerPrefs
import app.helper.LockHelper
import app.repository.LockRepository
import pony.tothemoon.core.database.FocusGuardDatabase

class AppComponent(
    val appModule: L2.f_2
) : v8.c_2,
    v8.g_2,
    x8.a_2,
    AlarmEntryPoint,
    AlarmReceiverEntryPoint,
    GuardEntryPoint,
    ServiceEntryPoint,
    ReceiverEntryPoint {

    val self: AppComponent = this

    val repositoryProvider: y8.b_2 = y8.a_2.a(ProviderFactory(this, 0, 0))

    val databaseProvider: y8.b_2 = y8.a_2.a(ProviderFactory(this, 1, 0))

    /**
     * Json is declared before retrofitProvider, and both are declared before networkProvider. Each
     * dependency is therefore assigned earlier in construction than the provider that reads it.
     */
    val jsonProvider: y8.b_2 = y8.a_2.a(ProviderFactory(this, 4, 0))

    val retrofitProvider: y8.b_2 = y8.a_2.a(ProviderFactory(this, 3, 0))

    val prefsProvider: y8.b_2 = y8.a_2.a(ProviderFactory(this, 5, 0))

    val networkProvider: y8.b_2 = y8.a_2.a(ProviderFactory(this, 2, 0))

    val dataStoreProvider: y8.b_2 = y8.a_2.a(ProviderFactory(this, 6, 0))

    val sessionProvider: y8.b_2 = y8.a_2.a(ProviderFactory(this, 7, 0))

    val timerProvider: y8.b_2 = y8.a_2.a(ProviderFactory(this, 8, 0))

    /**
     * Builds a new LockHelper on every call; only the TimerPrefs behind it is shared.
     */
    fun createLockHelper(): LockHelper {
        val context = appModule.a
        com.facebook.appevents.n_2.z(context)
        val timerPrefs = repositoryProvider.get() as TimerPrefs
        return LockHelper(context, timerPrefs)
    }

    /**
     * Returns a new LockRepository on each call, all backed by the single database from
     * databaseProvider.
     */
    fun createRepository(): LockRepository {
        val database = databaseProvider.get() as FocusGuardDatabase
        val focusDao = database.focusDao()
        com.facebook.appevents.n_2.z(focusDao)
        val dispatcher = G9.I_2.b
        com.facebook.appevents.n_2.z(dispatcher)
        return LockRepository(focusDao, dispatcher)
    }
}

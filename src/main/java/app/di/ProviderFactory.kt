/*
 * Builds whatever a provider asks for, chosen by the pair of kind and index: kind 0 yields the
 * component's long-lived objects, and any other kind yields view models. It does no caching
 * itself; the component wraps its kind 0 factories in DoubleCheck, so those objects are built
 * once, while each view-model get() builds a new instance. Dependencies are fetched back through
 * the component's providers, so one get() can set off others in turn.
 */
package app.di

import app.admin.BillingViewModel as AdminViewModel
import app.alarm.AlarmViewModel
import app.apppicker.AppPickerViewModel
import app.apppicker.TimerViewModel
import app.billing.BillingViewModel
import app.billing.PaywallViewModel
import app.billing2.BillingManager
import app.guard.AppFlagPrefs
import app.guard.AppSettings
import app.guard.ExperimentPrefs
import app.guard.PurchasePrefs
import app.guard.TimerPrefs
import app.launcher.AppListViewModel
import app.lock.LockViewModel
import app.valtalor.ScheduleViewModel
import androidx.room.Room
import dagger.internal.Provider
import app.onboarding.OnboardingViewModel
import app.reservedlock.ReservedLockViewModel
import app.settings.SettingsViewModel
import pony.tothemoon.emergency_dismiss_setting.EmergencyDismissSettingViewModel
import kotlinx.serialization.json.Json
import onboarding.ScheduledLockViewModel
import pony.tothemoon.api.retrofit.ApiClient
import pony.tothemoon.core.database.FocusGuardDatabase

/**
 * An index outside the handled range for its kind throws AssertionError carrying that index.
 */
class ProviderFactory(val component: AppComponent, val index: Int, val kind: Int) : Provider<Any> {

    // Kind 0 provides the component's singletons, any other kind provides view models.
    override fun get(): Any = when (kind) {
        // Each branch whose builder needs a Context reads it from the app module, and checkNotNull
        // throws IllegalStateException when it is null.
        KIND_COMPONENT -> when (index) {
            0 -> {
                val context = component.appModule.a
                checkNotNull(context)
                TimerPrefs(context)
            }
            1 -> {
                val context = component.appModule.a
                checkNotNull(context)
                // The name fixes the database file on disk, so changing it opens a new empty
                // database instead of the existing one.
                val builder = Room.databaseBuilder(context, FocusGuardDatabase::class.java, "focus-guard-database")
                // requireMigration = false, allowDestructiveMigrationOnDowngrade = true
                builder.fallbackToDestructiveMigration()
                // With destructive fallback, a schema version change that has no migration drops
                // and recreates the tables, losing stored data rather than crashing.
                builder.build()
            }
            // The first request builds Json, then ApiClient, then PurchasePrefs, then
            // BillingManager, each only once.
            2 -> {
                val context = component.appModule.a
                checkNotNull(context)
                BillingManager(
                    context,
                    component.retrofitProvider.get() as ApiClient,
                    component.prefsProvider.get() as PurchasePrefs
                )
            }
            3 -> ApiClient(
                component.jsonProvider.get() as Json
            )
            // Unknown keys in incoming JSON are skipped rather than raising a
            // SerializationException.
            4 -> Json { ignoreUnknownKeys = true }
            5 -> {
                val context = component.appModule.a
                checkNotNull(context)
                PurchasePrefs(context)
            }
            6 -> {
                val context = component.appModule.a
                checkNotNull(context)
                AppFlagPrefs(context)
            }
            7 -> {
                val context = component.appModule.a
                checkNotNull(context)
                AppSettings(context)
            }
            8 -> {
                val context = component.appModule.a
                checkNotNull(context)
                ExperimentPrefs(context)
            }
            else -> throw AssertionError(index)
        }
        else -> when (index) {
            // View models get the shared singletons, but wherever they need a LockRepository or
            // lock helper they get a freshly created one, so view models built here do not share
            // those two instances.
            0 -> AppPickerViewModel(component.networkProvider.get() as BillingManager)
            1 -> TimerViewModel(
                component.repositoryProvider.get() as TimerPrefs,
                component.networkProvider.get() as BillingManager
            )
            // Builds the same five dependencies as index 11, resolving them into locals before the
            // constructor call, which takes them in a different order than they are fetched.
            2 -> {
                val repository = component.createRepository()
                val lockHelper = component.createLockHelper()
                val appFlags = component.dataStoreProvider.get() as AppFlagPrefs
                val billing = component.networkProvider.get() as BillingManager
                val settings = component.sessionProvider.get() as AppSettings
                ScheduledLockViewModel(appFlags, settings, repository, lockHelper, billing)
            }
            3 -> EmergencyDismissSettingViewModel(component.sessionProvider.get() as AppSettings)
            4 -> LockViewModel(
                component.sessionProvider.get() as AppSettings,
                component.dataStoreProvider.get() as AppFlagPrefs,
                component.networkProvider.get() as BillingManager,
                component.createRepository()
            )
            5 -> ReservedLockViewModel(
                component.createRepository(),
                component.createLockHelper(),
                component.dataStoreProvider.get() as AppFlagPrefs
            )
            6 -> MainViewModel(
                component.dataStoreProvider.get() as AppFlagPrefs,
                component.sessionProvider.get() as AppSettings,
                component.repositoryProvider.get() as TimerPrefs,
                component.createRepository(),
                component.createLockHelper(),
                component.networkProvider.get() as BillingManager
            )
            // The only view model here that takes ExperimentPrefs, read through timerProvider
            // (index 8).
            7 -> OnboardingViewModel(
                component.createRepository(),
                component.createLockHelper(),
                component.networkProvider.get() as BillingManager,
                component.timerProvider.get() as ExperimentPrefs
            )
            8 -> SettingsViewModel(component.sessionProvider.get() as AppSettings)
            9 -> BillingViewModel(
                component.networkProvider.get() as BillingManager,
                component.dataStoreProvider.get() as AppFlagPrefs
            )
            10 -> AlarmViewModel(
                component.createRepository(),
                component.createLockHelper(),
                component.sessionProvider.get() as AppSettings
            )
            11 -> {
                val billing = component.networkProvider.get() as BillingManager
                val repository = component.createRepository()
                val lockHelper = component.createLockHelper()
                val settings = component.sessionProvider.get() as AppSettings
                val appFlags = component.dataStoreProvider.get() as AppFlagPrefs
                ScheduleViewModel(appFlags, settings, repository, lockHelper, billing)
            }
            // AdminViewModel is the alias imported for app.admin.BillingViewModel, distinct from
            // the app.billing BillingViewModel at index 9.
            12 -> AdminViewModel(
                component.networkProvider.get() as BillingManager,
                component.createRepository(),
                component.sessionProvider.get() as AppSettings
            )
            13 -> PaywallViewModel(component.dataStoreProvider.get() as AppFlagPrefs)
            14 -> AppListViewModel(
                component.sessionProvider.get() as AppSettings,
                component.networkProvider.get() as BillingManager
            )
            else -> throw AssertionError(index)
        }
    }

    companion object {
        /**
         * Only kind 0 is named; any other value is treated as a view-model request.
         */
        private const val KIND_COMPONENT = 0
    }
}

package app.lock

import app.model.serial.LockCategory
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.first

suspend fun refreshPremium(
    viewModel: LockViewModel
) {

    val appSettings = viewModel.appSettingPreference

    // The status values below are read after this call.
    viewModel.billing.updatePremiumStatus()

    // White apps (only if more than one and removeAdsStatus is off)
    val whiteApps = appSettings.whiteAppsFlow.first()
    if (
        whiteApps.size > 1 &&
        !viewModel.billing.removeAdsStatus.value
    ) {
        appSettings.saveSecondaryAppInfo()
    }

    // Black apps (only if more than three and removeAdsStatus is off)
    val blackApps = appSettings.blackAppsFlow.first()
    if (
        blackApps.size > 3 &&
        !viewModel.billing.removeAdsStatus.value
    ) {
        appSettings.saveAppInfo()
    }

    // Reset mode if premium not active
    if (!viewModel.billing.premiumStatus.value) {
        appSettings.resetMode(LockCategory.NONE)
    }

    // Clear app flags with removeAdsStatus, else hand the ids of repeating reserved locks to the repository
    if (viewModel.billing.removeAdsStatus.value) {
        viewModel.appFlagPreference.clearAppFlags()
    } else {

        // Only locks with at least one repeat day are kept, so an empty list is passed when none
        // repeat.
        val lockIds =
            viewModel.preferenceStore
                .getReservedLocks()
                .first()
                .filter { it.daysOfWeek.isNotEmpty() }
                .map { it.id }

        viewModel.preferenceStore
            .setScheduledTimes(lockIds)
    }

    // Update premium analytics
    val premiumStatus =
        viewModel.billing.premiumStatus.value ||
                viewModel.billing.removeAdsStatus.value

    Firebase.analytics
        .setUserProperty(
            "is_premium",
            premiumStatus.toString()
        )

    FirebaseCrashlytics
        .getInstance()
        .setCustomKey(
            "is_premium",
            premiumStatus.toString()
        )
}

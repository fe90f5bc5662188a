package app.valtalor

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import eventparams.buildLockParams
import pony.tothemoon.core.model.ReservedLock

/**
 * Включает или отключает расписание: аналитика MODIFY_SCHEDULED_LOCK
 * с параметрами on/off, обновление в репозитории, перезагрузка списка блоков.
 *
 * ## EN
 * Enables or disables the schedule: MODIFY_SCHEDULED_LOCK analytics
 * with on/off parameters, repository update, lock list reload.
 *
 * ## UA
 * Увімкнення або вимкнення розкладу: аналітика MODIFY_SCHEDULED_LOCK
 * з параметрами on/off, оновлення в репозиторії, перезавантаження списку блокувань.
 */
internal suspend fun toggleLock(lock: ReservedLock, enabled: Boolean, viewModel: ScheduleViewModel) {
    // toggle_status is "on" or "off", and modification_method is always "toggle".
    val state = if (enabled) "on" else "off"
    // The lock params go first. A later pair with the same key replaces the earlier value in the
    // Bundle.
    val params = arrayOf(
        *lock.buildLockParams().toTypedArray(),
        "modification_method" to "toggle",
        "toggle_status" to state,
    )
    val analytics: FirebaseAnalytics = Firebase.analytics
    val bundle = Bundle()
    for (param in params) {
        bundle.putString(param.first, param.second.toString())
    }
    analytics.logEvent("MODIFY_SCHEDULED_LOCK", bundle)

    // copy changes only isEnabled. The event above is logged before this update runs.
    viewModel.repository.updateLock(lock.copy(isEnabled = enabled))

    // collect suspends for as long as the flow keeps emitting; each list becomes the shown one.
    viewModel.repository.observeLocks()
        .collect { viewModel.lockList.value = it }
}

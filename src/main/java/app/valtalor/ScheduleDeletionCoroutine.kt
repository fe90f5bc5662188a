package app.valtalor

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import eventparams.buildLockParams

/**
 * Удаляет все расписания: событие DELETE_SCHEDULED_LOCK для каждого,
 * обработка номеров блоков в репозитории, очистка списка и повторный сбор блоков.
 *
 * ## EN
 * Deletes all schedules: DELETE_SCHEDULED_LOCK event for each,
 * handling of the lock numbers in the repository, list reset and lock reload.
 *
 * ## UA
 * Видаляє всі розклади: подія DELETE_SCHEDULED_LOCK для кожного,
 * обробка номерів блокувань у репозиторії, очищення списку та повторне завантаження.
 */
internal suspend fun scheduleDeletion(viewModel: ScheduleViewModel) {
    // One DELETE_SCHEDULED_LOCK event is logged per lock, before anything is removed.
    for (lock in viewModel.locks()) {
        val params = lock.buildLockParams().toTypedArray()
        val analytics: FirebaseAnalytics = Firebase.analytics
        val bundle = Bundle()
        for (param in params) {
            bundle.putString(param.first, param.second.toString())
        }
        analytics.logEvent("DELETE_SCHEDULED_LOCK", bundle)
    }

    // The ids are read here, before state is set to an empty list below.
    val durations = viewModel.locks().map { it.id }

    val repository = viewModel.repository
    // The repository work ends before the list is cleared.
    repository.deleteLocks(durations)

    viewModel.state.value = emptyList()

    // collect suspends for as long as the flow keeps emitting, so this call does not return before
    // then.
    viewModel.repository.observeLocks()
        .collect { viewModel.lockList.value = it }
}

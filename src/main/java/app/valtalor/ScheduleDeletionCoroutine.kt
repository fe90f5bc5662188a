package app.valtalor

import E7.RefreshLocksAction
import android.os.Bundle
import app.data.SetScheduledTimesCoroutine
import com.google.firebase.analytics.FirebaseAnalytics
import app.helpers.m_2
import kotlinx.coroutines.withContext
import y6.AnalyticsProvider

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
        val params = m_2.k0(lock).toTypedArray()
        val analytics: FirebaseAnalytics = AnalyticsProvider.get()
        val bundle = Bundle()
        for (param in params) {
            bundle.putString(param.first, param.second.toString())
        }
        analytics.logEvent("DELETE_SCHEDULED_LOCK", bundle)
    }

    // repeatCount values are read here, before state is set to an empty list below.
    val durations = viewModel.locks().map { it.repeatCount }

    val repository = viewModel.repository
    // withContext waits for this block, so the repository work ends before the list is cleared.
    withContext(repository.ioContext as N9.d_2, SetScheduledTimesCoroutine(repository, durations))

    viewModel.state.value = emptyList()

    // collect suspends for as long as the flow keeps emitting, so this call does not return before
    // then.
    viewModel.repository.observeLocks()
        .collect(RefreshLocksAction(5, viewModel))
}

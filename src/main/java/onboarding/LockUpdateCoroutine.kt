/*
 * Saves the view model's edited lock and logs an analytics event first. A new lock is added. An
 * existing one is updated, and its event carries an extra editor marker. After saving, the first
 * value of the repository's reserved-lock flow goes to LockStateCollector with the given scope.
 * Only after that is isUpdating cleared. getLock() must stay non-null throughout, or the !! calls
 * throw.
 */
package onboarding

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.flow.LockStateCollector
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import eventparams.buildLockParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.take

internal class LockUpdateCoroutine(
    private val viewModel: ScheduledLockViewModel,
    private val result: CoroutineScope,
) {
    suspend fun run() {
        val repository = viewModel.repository
        // isNew picks both the event name and whether addLock or updateLock stores the lock.
        if (viewModel.getLock()!!.isNew) {
            AnalyticsEvent.SET_ONBOARDING_RESERVED_LOCK_TIME
            val params = viewModel.getLock()!!.buildLockParams().toTypedArray()
            val analytics: FirebaseAnalytics = Firebase.analytics
            val bundle = Bundle()
            // Each param is a key/value pair, and every value is stored in the Bundle as its
            // toString() text.
            for ((key, value) in params) {
                bundle.putString(key, value.toString())
            }
            analytics.logEvent("ADD_SCHEDULED_LOCK", bundle)
            repository.addLock(viewModel.getLock()!!)
        } else {
            AnalyticsEvent.SET_ONBOARDING_RESERVED_LOCK_TIME
            val params = buildList {
                addAll(viewModel.getLock()!!.buildLockParams())
                // The modify event carries the same lock params as the add event, plus
                // modification_method set to editor.
                add("modification_method" to "editor")
            }.toTypedArray()
            val analytics: FirebaseAnalytics = Firebase.analytics
            val bundle = Bundle()
            for ((key, value) in params) {
                bundle.putString(key, value.toString())
            }
            analytics.logEvent("MODIFY_SCHEDULED_LOCK", bundle)
            repository.updateLock(viewModel.getLock()!!)
        }
        // The saved locks' next start is read once and its alarms are set; isUpdating stays true
        // until then.
        repository.reservedLockFlow().take(1).collect(LockStateCollector(result = result, viewModel = viewModel))
        viewModel.isUpdating = false
    }
}

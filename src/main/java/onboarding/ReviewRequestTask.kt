package onboarding

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * OnboardingAction mode 1, after the in-app review dialog was shown: the review request is made
 * once, so its flag (AppFlagPrefs.reviewRequestDialogFlow) is stored false.
 */
class ReviewRequestTask(
    private val viewModel: ScheduledLockViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val flags = viewModel.appFlags
        with(flags) { appContext.dataStore.edit { it[reviewRequestDialogKey] = false } }
        return Unit
    }
}

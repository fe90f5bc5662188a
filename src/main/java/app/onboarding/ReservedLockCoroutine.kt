/*
 * Saves the view model's current reserved lock, then collects the repository's lock stream into
 * LockFlow(10, scope, viewModel).
 */
package app.onboarding

import app.flow.LockFlow
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ReservedLockCoroutine(viewModel: OnboardingViewModel) {
    val scope = this
    val lockRepository = viewModel.repository
    lockRepository.addLock(viewModel.getReservedLock())
    lockRepository.observeLocks().collect(LockFlow(10, scope, viewModel))
}

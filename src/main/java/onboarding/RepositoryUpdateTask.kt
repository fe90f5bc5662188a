/*
 * Runs FlagWriteCoroutine for the view model on its repository's dispatcher, suspends until it
 * finishes, and then returns Unit.
 */
package onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class RepositoryUpdateTask(
    private val viewModel: ScheduledLockViewModel
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val repository = viewModel.repository
        withContext(repository.dispatcher) { FlagWriteCoroutine(viewModel).run() }
        return Unit
    }
}

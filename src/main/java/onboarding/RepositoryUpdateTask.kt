package onboarding

import async.Scope
import data.RepositoryTask
import util.Helpers

class RepositoryUpdateTask(
    private val viewModel: ScheduledLockViewModel
) : suspend (Scope) -> Any? {
    override suspend fun invoke(scope: Scope): Any? {
        val repository = viewModel.repository
        // The repository picks the context from its own dispatchers, so the caller's scope is not
        // used for the work.
        Helpers.withContext(repository.contextFor(repository.dispatchers), RepositoryTask(repository, null))
        return Unit
    }
}

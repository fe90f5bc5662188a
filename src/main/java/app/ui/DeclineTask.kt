package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** AppNavGraph kind 0's refusal, launched in the view model's scope: the entry is declined. */
class DeclineTask(
    val viewModel: EntryViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.entered.value = false
    }
}

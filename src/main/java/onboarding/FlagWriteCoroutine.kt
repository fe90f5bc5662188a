/*
 * Writes the view model's app flags into their DataStore preferences in one edit through
 * AppFlagWriteBlock.
 */
package onboarding

import androidx.datastore.preferences.core.edit
import app.guard.AppFlagWriteBlock

internal class FlagWriteCoroutine(private val viewModel: ScheduledLockViewModel) {
    suspend fun run() {
        val flags = viewModel.appFlags
        with(flags) { appContext.dataStore.edit(AppFlagWriteBlock(flags)) }
    }
}

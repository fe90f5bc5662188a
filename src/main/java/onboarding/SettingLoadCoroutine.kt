/*
 * Suspends until the notification permission flow emits, then returns that first value untyped.
 */
package onboarding

import kotlinx.coroutines.flow.first

internal class SettingLoadCoroutine(private val viewModel: ScheduledLockViewModel) {
    suspend fun run(): Any? = viewModel.appFlags.notificationPermissionFlow.first()
}

/*
 * Runs ReservedLockTimeoutAction against fresh state holders and reads back which of them it set,
 * so each assertion names the single outcome that a given lock and pair of flags lead to.
 */
package onboarding

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pony.tothemoon.core.model.ReservedLock

/** The editor's save checks, in their order: only a changed lock; over an hour; notifications; prevent-edit. */
@RunWith(RobolectricTestRunner::class)
class ReservedLockTimeoutActionTest {
    /**
     * From 9:00 to 10:00 is exactly an hour, so this lock stays under the long-lock check;
     * isModified is left at its default, and the first assertion shows that such a lock leads to
     * no outcome at all.
     */
    private val hourLock = ReservedLock(
        id = 4, startHour = 9, startMinute = 0, endHour = 10, endMinute = 0,
        isEnabled = true, hasReminder = false, hasVibrate = false, isOneTime = false,
    )

    /** Which of the save, the long-lock, notification and prevent-edit dialogs the check leads to. */
    private fun outcome(lock: ReservedLock, askPermission: Boolean, preventEdit: Boolean): String {
        var saved = false
        val long = mutableStateOf(false)
        val notifications = mutableStateOf(false)
        val notice = mutableStateOf(false)
        // The action is built and invoked at once through the trailing call; preventEdit goes in
        // as its own state, while notice is the flag read back afterwards.
        ReservedLockTimeoutAction(lock, askPermission, { saved = true }, long, notifications, mutableStateOf(preventEdit), notice)()
        // Only the flags that were set are kept, so an untouched run gives "" and a single outcome
        // gives its bare name.
        return listOf("save" to saved, "long" to long.value, "notifications" to notifications.value, "notice" to notice.value)
            .filter { it.second }.joinToString { it.first }
    }

    @Test
    fun checksRunInOrderForAChangedLockOnly() {
        assertEquals("", outcome(hourLock, askPermission = true, preventEdit = true))
        val changed = hourLock.copy(isModified = true)
        // From 9:00 to 10:01 is 61 minutes, one past the hour, so this check wins even with both
        // other flags on.
        assertEquals("long", outcome(changed.copy(endMinute = 1), askPermission = true, preventEdit = true))
        assertEquals("notifications", outcome(changed, askPermission = true, preventEdit = true))
        // With askPermission off, the notifications step is passed over and preventEdit alone
        // decides.
        assertEquals("notice", outcome(changed, askPermission = false, preventEdit = true))
        // The save callback runs only once both flags are off.
        assertEquals("save", outcome(changed, askPermission = false, preventEdit = false))
    }
}

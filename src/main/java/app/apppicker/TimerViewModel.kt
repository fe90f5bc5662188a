/*
 * Holds the timer's state, which starts as ScheduledNotActive, and exposes the premium status as a
 * hot flow.
 */
package app.apppicker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing2.BillingManager
import app.guard.TimerPrefs
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class TimerViewModel(
    val timerPreference: TimerPrefs,
    billing: BillingManager,
) : ViewModel() {
    /**
     * Eagerly starts collecting at once in viewModelScope; true is the value seen until billing
     * emits.
     */
    val timerFlow = billing.premiumStatus.stateIn(
        viewModelScope, SharingStarted.Eagerly, true
    )

    val state: MutableState<PathIterator> =
        mutableStateOf(ScheduledNotActive)
}

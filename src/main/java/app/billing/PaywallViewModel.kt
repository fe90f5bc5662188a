package app.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.guard.AppFlagPrefs
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

/** The paywall's view model (ProviderFactory index 13): the time sale and its countdown. */
class PaywallViewModel(val appFlagPreference: AppFlagPrefs) : ViewModel() {
    /** When the time sale ends (epoch ms), or null before one starts. */
    val timeSaleEnd = appFlagPreference.timeSaleEndTimeFlow.stateIn(
        viewModelScope, SharingStarted.Eagerly, runBlocking { appFlagPreference.timeSaleEndTimeFlow.first() },
    )

    /** The time left of the sale. */
    val countdown = Countdown()

    inner class Countdown {
        /** Milliseconds until the sale ends, 0 once it has ended or before one starts. */
        fun remaining(): Long = ((timeSaleEnd.value ?: 0L) - System.currentTimeMillis()).coerceAtLeast(0L)
    }
}

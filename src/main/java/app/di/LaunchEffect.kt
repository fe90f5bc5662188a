package app.di

/**
 * What MainViewModel.premiumState holds: the emergency launch (LaunchApp, LaunchCall, LaunchSms)
 * that the lock list asks for, or InitialPremiumState when none is pending.
 */
interface LaunchEffect {
    fun isEnabled(): Boolean
}

object InitialPremiumState : LaunchEffect {
    override fun isEnabled() = false
}

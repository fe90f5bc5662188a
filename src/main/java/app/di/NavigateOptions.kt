package app.di

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder

/** Options of the paywall opened from the settings screen [entry]: one paywall on top, not a stack of them. */
class NavigateOptions(val entry: NavBackStackEntry, val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}

package app.di

import androidx.navigation.NavOptionsBuilder

/** Navigation options from [owner] (a controller or a back-stack entry): one copy of the destination on top, not a stack of them. */
class NavigateOptions(val owner: Any?, val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}

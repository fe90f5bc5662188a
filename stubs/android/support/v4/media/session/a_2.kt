// Stand-in for navigation-compose's NavHost on this host: R8's name for NavHostKt (`a_2.j`). It hands
// on to app.navhost.NavControllers.host, beside the stand-in rememberNavController. `a_2.c` is
// animation's Crossfade, R8-merged into the same class.
package android.support.v4.media.session

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import runtime.UiComposer

object a_2 {
    @JvmStatic
    fun j(
        navController: NavHostController, startDestination: String, modifier: Any?, contentAlignment: Any?,
        route: String?, enterTransition: Any?, exitTransition: Any?, popEnterTransition: Any?,
        popExitTransition: Any?, sizeTransform: Any?, builder: (NavGraphBuilder) -> Unit,
        composer: UiComposer, changed: Int, changed1: Int, defaults: Int,
    ) = app.navhost.NavControllers.host(navController, startDestination, route, builder, composer)

    /** Crossfade: shows [content] for the current [targetState] (nothing is animated here). */
    @JvmStatic
    fun c(targetState: Any?, modifier: h0.o_2?, animationSpec: Any?, label: String?, content: (Any?, Any?, Any?) -> Any?, composer: UiComposer, changed: Int) {
        content(targetState, composer, (changed shr 9) and 0x70)
    }

    /**
     * The app's wheel time picker (R8 merged it into this class), in plain form: the hour and the
     * minute as buttons that step them on (hour +1, minute +5).
     */
    @JvmStatic
    fun g(
        onHourChange: (Int) -> Unit, onMinuteChange: (Int) -> Unit, modifier: h0.o_2, hour: Int, minute: Int, step: Int,
        composer: UiComposer, changed: Int, defaults: Int,
    ) {
        composer.emitText("%d h".format(hour), ui.UiModifier { onHourChange((hour + 1) % 24) })
        composer.emitText("%02d min".format(minute), ui.UiModifier { onMinuteChange((minute + 5) % 60) })
    }
}

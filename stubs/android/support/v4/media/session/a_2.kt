// Stand-in for navigation-compose's NavHost on this host: R8's name for NavHostKt (`a_2.j`). It hands
// on to app.navhost.NavControllers.host, beside the stand-in rememberNavController. R8 also merged
// the app's wheel time picker here (`g`), built from its parts in app/permission. `a_2.c` is
// animation's Crossfade, merged here too.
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
     * The app's wheel time picker (R8 merged it into this class): an hour wheel and a minute wheel
     * (NumberPickerFactory) side by side; the minute wheel moves by [step] minutes, 5 unless given
     * (bit 32 of [defaults]). Each wheel reports its new value in minutes or hours.
     */
    @JvmStatic
    fun g(
        onHourChange: (Int) -> Unit, onMinuteChange: (Int) -> Unit, modifier: h0.o_2?, hour: Int, minute: Int, step: Int,
        composer: UiComposer, changed: Int, defaults: Int,
    ) {
        composer.startRestartGroup(-1703529178)
        val minuteStep = if (defaults and 32 != 0) 5 else step
        composer.emitView { context ->
            android.widget.LinearLayout(context).apply {
                addView(app.permission.NumberPickerFactory(23, hour, 1, onHourChange)(context))
                addView(app.permission.NumberPickerFactory(59 / minuteStep, minute, minuteStep, onMinuteChange)(context))
                // Laid out at once, as a window would (the host has none), so each wheel takes its value.
                measure(0, 0)
                layout(0, 0, measuredWidth, measuredHeight)
            }
        }
        composer.endRestartGroup()?.updateScope(
            app.permission.LayoutBindAction(onHourChange, onMinuteChange, modifier, hour, minute, minuteStep, changed, defaults and 32.inv()),
        )
    }
}

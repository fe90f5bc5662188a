package app.settings.ui

import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import app.model.serial.LockMode
import app.navhost.NavControllers
import app.settings.lock.AppNavGraph
import app.settings.lock.LockDialogAction
import app.settings.lock.LockOption
import app.settings.lock.LockOptionsAction
import pony.tothemoon.core.model.ReservedLock
import pony.tothemoon.core.model.TimerInfo
import runtime.UiComposer

/** The home screen: the three tabs in a NavHost of their own; MainContentLambda's home bar opens a tab's route. */
object LockSettingUi {
    /**
     * [option] is the first tab shown; the callbacks reach the tabs (AppNavGraph): [onStart] starts
     * a timer lock, [onOpenEditor] opens the reserved-lock editor, the next three open the emergency
     * dismiss, allowed apps and prevent edit settings, [onPremium] the premium offer from a place.
     */
    @JvmStatic
    fun LockSettingScreen(
        option: LockOption, onBack: () -> Unit, onStart: (TimerInfo) -> Unit,
        onOpenEditor: (ReservedLock?, LockMode) -> Unit, onEmergencyDismiss: () -> Unit, onWhiteApps: () -> Unit,
        onPreventEdit: () -> Unit, onPremium: (String) -> Unit, composer: UiComposer, changed: Int,
    ) {
        val c = (composer as V.p_2).S(-1607342281)
        val navController = NavControllers.remember(arrayOf<Navigator<*>>(), c)
        c.U()
        if (c.inserting) c.l(null) else c.d0()
        LockDialog(navController, option, onBack, onStart, onOpenEditor, onEmergencyDismiss, onWhiteApps, onPreventEdit, onPremium, null, c, 0)
        c.p(true)
        c.r()?.d = LockOptionsAction(option, onBack, onStart, onOpenEditor, onEmergencyDismiss, onWhiteApps, onPreventEdit, onPremium, changed)
    }

    /** The tabs' NavHost, starting at [option]'s tab. */
    @JvmStatic
    fun LockDialog(
        navController: NavHostController, option: LockOption, onBack: () -> Unit, onStart: (TimerInfo) -> Unit,
        onOpenEditor: (ReservedLock?, LockMode) -> Unit, onEmergencyDismiss: () -> Unit, onWhiteApps: () -> Unit,
        onPreventEdit: () -> Unit, onPremium: (String) -> Unit, modifier: Any?, composer: UiComposer, changed: Int,
    ) {
        val c = (composer as V.p_2).S(1179516001)
        val graph = AppNavGraph(onPremium, onBack, onStart, onOpenEditor, onEmergencyDismiss, onWhiteApps, onPreventEdit)
        android.support.v4.media.session.a_2.j(navController, option.key, modifier, null, null, null, null, null, null, null, graph, c, 0, 0, 0)
        c.r()?.d = LockDialogAction(navController, option, onBack, onStart, onOpenEditor, onEmergencyDismiss, onWhiteApps, onPreventEdit, onPremium, modifier, changed)
    }
}

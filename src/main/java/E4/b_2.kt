package E4

import app.applock.LazyListContent
import pony.tothemoon.core.model.AppInfo

/**
 * The app's list of apps to pick (R8 moved it into this class; its source is in no file), and
 * compose-ui's painterResource (`y0`, the UI stand-in's).
 */
object b_2 {
    @JvmStatic fun y0(id: Int, composer: runtime.UiComposer, changed: Int): u0.g_2 = resources.PainterResources.load(id, composer, changed)

    /**
     * The launcher apps as a lazy list (app/applock/LazyListContent): for users not [unlimited] the
     * premium banner first ([onAction]), then a row per app (AppItemContent mode 1), [selected]
     * checked, a row click going to [onToggle].
     */
    @JvmStatic
    fun E(
        unlimited: Boolean, apps: List<AppInfo>, selected: List<AppInfo>, onToggle: (Any?) -> Unit, onAction: () -> Unit,
        modifier: h0.o_2?, composer: V.p_2, changed: Int,
    ) {
        composer.S(-1523415417)
        val content = LazyListContent(unlimited, apps, onAction, selected, onToggle)
        w9.a_2.j(modifier ?: h0.l_2.a, null, null, false, null, null, null, false, content, composer, 0, 0)
        composer.r()
    }
}

/*
 * Draws one row of an app list for a given index: it takes that app from appItems, checks whether
 * selectedApps holds it, keeps a click handler that calls onToggleApp with it, and draws the row
 * with a divider unless the index is the last. Mode 0 draws the row with AppListItem. Any other
 * mode uses AppItem and makes a C.c_2.a call with 16 before the divider.
 */
package app.launcher

import app.valtalor.AppListItem
import app.util.AppItems.Companion.AppItem
import app.ui.theme.ColorPalette
import pony.tothemoon.core.model.AppInfo

internal class AppItemContent(
    private val appItems: List<AppInfo>,
    private val selectedApps: List<AppInfo>,
    private val onToggleApp: (AppInfo) -> Unit,
    private val allApps: List<AppInfo>,
    private val mode: Int
) : (D.b_2, Int, V.p_2, Int) -> Unit {
    override fun invoke(scope: D.b_2, index: Int, composeContext: V.p_2, i: Int) {
        when (mode) {
            0 -> {
                val i2: Int
                // f(scope) is consulted only when the bits under 6 are clear. For i = 0 with f
                // true, i2 = 4. With d(index) false, i3 = 4 or 16 = 20. Since 20 and 147 = 16, not
                // 146, the row is drawn.
                if ((i and 6) == 0) {
                    i2 = (if (composeContext.f(scope)
                    ) 4 else 2) or i
                } else {
                    i2 = i
                }
                val i3 = if ((i and 48) == 0) i2 or
                        (if (composeContext.d(index)
                        ) 32 else 16) else i2
                // Skip when nothing changed since the last composition
                if ((i3 and 147) == 146 && composeContext.x()) {
                    composeContext.L()
                    return
                }
                val app = appItems[index]
                composeContext.Q(2088815286)
                val isSelected = app in selectedApps
                composeContext.Q(-1179541846)
                val changed = composeContext.f(onToggleApp) or composeContext.h(app)
                // Remembered click handler, rebuilt when the callback or the app changes
                var onToggle = composeContext.G()
                // The stored handler is reused unless f(onToggleApp) or h(app) is true, or G()
                // returned V.l_2.a. In those cases a new lambda over this app is stored with a0
                // for later passes.
                if (changed || onToggle === V.l_2.a) {
                    onToggle = { onToggleApp(app) }
                    composeContext.a0(onToggle)
                }
                // Each branch makes three Q calls and three p(false) calls, nested Q, Q, p, Q, p,
                // p, and edits should keep that nesting.
                composeContext.p(false)
                AppListItem(app, isSelected, onToggle as () -> Unit, composeContext, 0)
                composeContext.Q(-1179540666)
                // The last-row test counts allApps, not appItems, so both lists need the same
                // length. With 5 apps, indexes 0 to 3 get a divider and index 4 does not.
                if (index != allApps.size - 1) {
                    S.S_2.c(null, 1, ColorPalette.translucentBlack, composeContext, 48, 1)
                }
                composeContext.p(false)
                composeContext.p(false)
            }

            else -> {
                // These are the same steps as mode 0, with different Q keys, null as AppItem's
                // fourth argument, and the extra C.c_2.a call.
                val i2: Int
                if ((i and 6) == 0) {
                    i2 = (if (composeContext.f(scope)
                    ) 4 else 2) or i
                } else {
                    i2 = i
                }
                val i3 = if ((i and 48) == 0) i2 or
                        (if (composeContext.d(index)
                        ) 32 else 16) else i2
                // Skip when nothing changed since the last composition
                if ((i3 and 147) == 146 && composeContext.x()) {
                    composeContext.L()
                    return
                }
                val app = appItems[index]
                composeContext.Q(-316782717)
                val isSelected = app in selectedApps
                composeContext.Q(1513804486)
                val changed = composeContext.f(onToggleApp) or composeContext.h(app)
                // Remembered click handler, rebuilt when the callback or the app changes
                var onToggle = composeContext.G()
                if (changed || onToggle === V.l_2.a) {
                    onToggle = { onToggleApp(app) }
                    composeContext.a0(onToggle)
                }
                composeContext.p(false)
                AppItem(app, isSelected, onToggle as () -> Unit, null, composeContext, 0)
                composeContext.Q(1513805731)
                if (index != allApps.size - 1) {
                    C.c_2.a(composeContext, androidx.compose.foundation.layout.c_2.h(h0.l_2.a, 16))
                    S.S_2.c(null, 1, ColorPalette.translucentBlack, composeContext, 48, 1)
                }
                composeContext.p(false)
                composeContext.p(false)
            }
        }
    }
}

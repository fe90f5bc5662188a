/*
 * Composable content for an information card: a column on a rounded panel background holding the
 * title, the message in secondary text color, a divider and an end-aligned link labeled
 * actionLabel. Clicking the link runs a stored InvokeAction that wraps onAction.
 */
package app.permission

import androidx.compose.foundation.layout.HorizontalAlignElement
import app.controls.Controls
import app.ui.shared.SharedUtils
import app.ui.theme.ColorPalette

class InfoCardContent(
    val title: String,
    val message: String,
    val actionLabel: String,
    val onAction: Function0<*>
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as V.p_2
        // When the low two bits of p2 equal 2 and composer.x() is true, only composer.L() runs and
        // no content is emitted.
        if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            val modifier = h0.l_2.a
            val card = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.j(modifier,
                    50f), ColorPalette.panelBackground, I.e_2.a(8f)), 24f, 16f)
            val column = C.u_2.a(C.j_2.c, h0.b_2.m, composer, 0)
            val keyHash = composer.P
            val locals = composer.m()
            val materialized = h0.a_2.d(composer, card)
            val factory = G0.i.b
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            V.d_2.U(composer, column, G0.i.e)
            V.d_2.U(composer, locals, G0.i.d)
            val setKeyHash = G0.i.f
            // Records the compound key hash when inserting or when it changed.
            if (composer.O || composer.G() != keyHash) {
                t.o_2.m(keyHash, composer, keyHash, setKeyHash)
            }
            V.d_2.U(composer, materialized, G0.i.c)
            val centerAlign = a1.g_2(3)
            SharedUtils.TitleText(title, null, 0L, centerAlign, 0, 0, composer, 0, 54)
            C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(modifier, 4f))
            val secondary = ColorPalette.secondaryText
            SharedUtils.BodyText(message, null, secondary, null, 0, 0, composer, 384, 58)
            // The same 20f value feeds the spacers above and below the divider, so both gaps stay
            // equal when it changes.
            val gap = 20f
            C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(modifier, gap))
            Controls.Divider(null, composer, 0)
            C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(modifier, gap))
            val end = h0.b_2.o
            val element = HorizontalAlignElement(end)
            composer.Q(-1037285182)
            val action = onAction
            val changed = composer.f(action)
            var remembered = composer.G()
            // A new InvokeAction(2, onAction) is built only when composer.f(onAction) is true or
            // the stored value is V.l_2.a; otherwise the handler returned by composer.G() is
            // reused, so an unchanged callback keeps the same handler object.
            if (changed || remembered === V.l_2.a) {
                remembered = InvokeAction(2, action)
                composer.a0(remembered)
            }
            val onClick = remembered as Function0<*>
            composer.p(false)
            val link = androidx.compose.foundation.a_2.d(7, element, null, onClick, false)
            SharedUtils.LinkText(actionLabel, link, 0L, null, 0, 0, composer, 0, 60)
            // Matches the composer.U() that opened the card column.
            composer.p(true)
        }
    }
}

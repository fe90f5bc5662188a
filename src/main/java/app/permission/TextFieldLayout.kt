/*
 * Wraps the innerTextField composable in a row styled with the primaryBlue and surfaceGray palette
 * colors, starting with a leading icon and a spacer. While placeholder is blank and
 * visibilityState holds false, the permission_search string is shown in place of the field.
 * Otherwise the field is drawn, then a weighted spacer and a trailing icon whose callback is a
 * ValueDispatcher built from onValueChange. Each branch sits between its own composer.Q(key) and
 * composer.p(false), and the row begun with composer.U() ends with composer.p(true).
 */
package app.permission

import C.b0_2
import app.ui.theme.ColorPalette
import pony.tothemoon.R

class TextFieldLayout(
    val placeholder: String,
    val onValueChange: (String) -> Unit,
    val visibilityState: V.X_2<*>
) : u9.f_2 {

    override fun a(p1: Any?, p2: Any?, p3: Any?): Any {
        val innerTextField = p1 as (Any?, Any?) -> Any?
        val composer = p2 as V.p_2

        var dirty = (p3 as Number).toInt()

        // If dirty has neither bit 2 nor bit 4 set, one of them is added from
        // composer.h(innerTextField): 4 when it returns true, 2 when false. For example, dirty 0
        // becomes 4 or 2.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.h(innerTextField)) 4 else 2)
        }
        // 19 masks bits 1, 2 and 16, so the test holds only with bits 2 and 16 set and bit 1
        // clear. For example, dirty 18 together with composer.x() true calls composer.L() and
        // builds nothing.
        if ((dirty and 19) == 18 && composer.x()) {
            composer.L()
        } else {
            val fillWidthModifier = h0.l_2.a
            val fillElement = androidx.compose.foundation.layout.c_2.a
            // Box with border and rounded background
            val borderCorner = I.c_2(50f)
            val boxModifier = q4.d_2.h(
                fillElement,
                1f,
                ColorPalette.primaryBlue,
                I.d_2(borderCorner, borderCorner, borderCorner, borderCorner)
            )
            val backgroundCorner = I.c_2(50f)
            val borderModifier = androidx.compose.foundation.a_2.b(
                boxModifier, ColorPalette.surfaceGray,
                I.d_2(backgroundCorner, backgroundCorner, backgroundCorner, backgroundCorner)
            )
            val padding = androidx.compose.foundation.layout.a_2.k(borderModifier, 16f, 12f)

            // Inner Row
            val rowMeasurePolicy = C.Y_2.a(C.j_2.a, h0.b_2.k, composer, 48)
            val arg = composer.P
            val localMap = composer.m()
            val modifierChain = h0.a_2.d(composer, padding)
            val nodeFactory = G0.i.b
            composer.U()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.d0()
            }
            V.d_2.U(composer, rowMeasurePolicy, G0.i.e)
            V.d_2.U(composer, localMap, G0.i.d)
            val setKeyHash = G0.i.f
            if (composer.O || composer.G() != arg) {
                t.o_2.m(arg, composer, arg, setKeyHash)
            }
            V.d_2.U(composer, modifierChain, G0.i.c)
            val rowScope = b0_2.a_4

            S.E_2.a(
                E4.b_2.y0(2131165503, composer, 0),
                androidx.compose.foundation.layout.c_2.h(fillWidthModifier, 20f),
                ColorPalette.onSurfaceGray, composer, 3504
            )

            // Spacer
            C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(fillWidthModifier, 12f))

            // A placeholder of only whitespace counts as blank. visibilityState is cast to
            // Boolean, so any other stored value throws ClassCastException.
            if (placeholder.isBlank() && !(visibilityState.value as Boolean)) {
                composer.Q(-1046279237)
                h9.m_2.b(
                    S7.l_2.K(R.string.permission_search, composer), null, 0L, null, 0, 0, composer, 0, 62
                )
                composer.p(false)
            } else {
                composer.Q(-1046626499)
                // dirty and 14 passes on only bits 2, 4 and 8, e.g. dirty 22 gives 6.
                innerTextField.invoke(composer, dirty and 14)

                // Spacer taking the remaining row width
                C.c_2.a(composer, b0_2.a(rowScope, fillWidthModifier))

                val icon = E4.b_2.y0(2131165482, composer, 0)
                val linkModifier = androidx.compose.foundation.layout.c_2.h(fillWidthModifier, 16f)

                composer.Q(-1973416102)
                val callback = onValueChange
                val changed = composer.f(callback)
                var rememberedValue = composer.G()
                // A new ValueDispatcher(0, callback) is built when composer.f returns true for
                // onValueChange or the slot holds V.l_2.a; otherwise the value from composer.G()
                // is reused as the click callback.
                if (changed || rememberedValue == V.l_2.a) {
                    rememberedValue = ValueDispatcher(0, callback)
                    composer.a0(rememberedValue)
                }
                val onClick = rememberedValue as () -> Unit
                composer.p(false)

                S.E_2.a(
                    icon,
                    androidx.compose.foundation.a_2.d(7, linkModifier, null, onClick, false),
                    ColorPalette.linkBlue, composer, 3120
                )

                composer.p(false)
            }

            composer.p(true)
        }
        return Unit
    }

}

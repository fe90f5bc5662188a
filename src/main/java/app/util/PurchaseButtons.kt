/*
 * Renders a purchase call to action: a LARGE, PRIMARY, FILL button from ScreenHelpers.StyledButton
 * whose click goes straight to onClick, then a line in AppColors.secondaryText built from a string
 * resource and the text argument. Both sit in a node laid out by the policy u_2.a builds from 12f
 * and h0.b_2.n, and shaped by modifier. ActionButton derives per-argument flags from i2 and ends
 * by handing a PurchaseRecompose of its raw arguments to composer.r()?.d.
 */
package app.util

import C.u_2
import V.p_2
import app.purchase.PurchaseRecompose
import app.ui.theme.ColorPalette as AppColors
import y0.c_2 as ScreenHelpers
import design.ButtonSize
import design.ButtonStyle as ButtonFill
import design.ButtonVariant as ButtonStyle

/**
 * The purchase button of AppUtils (the paywall's and the offer dialog's call to action), moved out
 * of AppUtils.kt, whose other members are not in the build yet.
 */
abstract class PurchaseButtons {
    companion object {
        @JvmStatic
        fun ActionButton(
            text: String,
            onClick: u9.a_2,
            modifier: h0.o_2,
            composer: p_2,
            i2: Int
        ) {
            composer.S(-1696562480)
            // Each argument gets its own bits in i3: text 4 or 2, onClick 32 or 16, modifier 256
            // or 128. A slot is checked through composer.f or composer.h only when i2 leaves it at
            // 0.
            var i3 = if ((i2 and 6) == 0) (if (composer.f(text)) 4 else 2) or i2 else i2
            if ((i2 and 48) == 0) {
                i3 = i3 or if (composer.h(onClick)) 32 else 16
            }
            if ((i2 and 384) == 0) {
                i3 = i3 or if (composer.f(modifier)) 256 else 128
            }
            // 147 keeps bits 1, 2, 16 and 128, so the test gives 146 only when all three slots
            // read their low value and bit 0 is clear. Text reading 4 gives 148 and 147 = 144,
            // which forces the emitting branch.
            if ((i3 and 147) == 146 && composer.x()) {
                composer.L()
            } else {
                val horizontal = h0.b_2.n
                val columnPolicy = u_2.a(C.j_2.g(12f), horizontal, composer, 54)
                val hash = composer.P
                val locals = composer.m()
                val materialized = h0.a_2.d(composer, modifier)
                val factory = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, columnPolicy, G0.i.e)
                V.d_2.U(composer, locals, G0.i.d)
                val setHash = G0.i.f
                if (composer.O || composer.G() != hash) {
                    t.o_2.m(hash, composer, hash, setHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                // (i3 shl 9) and 57344 carries the onClick slot to StyledButton's fifth slot: 32
                // << 9 = 16384.
                ScreenHelpers.StyledButton(
                    S7.l_2.K(2131886625, composer),
                    ButtonSize.LARGE,
                    ButtonStyle.PRIMARY,
                    ButtonFill.FILL,
                    onClick,
                    null,
                    false,
                    composer,
                    ((i3 shl 9) and 57344) or 3504,
                    96
                )
                h9.m_2.b(
                    S7.l_2.L(2131886626, arrayOf<Any>(text), composer),
                    null,
                    AppColors.secondaryText,
                    a1.g_2(3),
                    0,
                    0,
                    composer,
                    0,
                    50
                )
                composer.p(true)
            }

            // PurchaseRecompose receives the raw i2 and 1, not the computed i3, and nothing is
            // stored when composer.r() is null.
            composer.r()?.d = PurchaseRecompose(text, onClick, modifier, i2, 1)
        }
    }
}

// Stand-in under the invented name the files use for the app's button (`ScreenHelpers.StyledButton`):
// the same button as R8's y0.c_2.f (text, size, colour role, fill, onClick, modifier, enabled).
package app.ui2

import design.ButtonSize
import design.ButtonStyle
import design.ButtonVariant

object ScreenHelpers {
    @JvmStatic fun StyledButton(
        text: String, size: ButtonSize, style: ButtonVariant, fill: ButtonStyle, onClick: () -> Unit, modifier: h0.o_2?,
        enabled: Boolean, composer: V.p_2, changed: Int, defaults: Int,
    ) = y0.c_2.f(text, size, style, fill, onClick, modifier, enabled, composer, changed, defaults)
}

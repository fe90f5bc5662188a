// Stand-in for the app's button (components.AppButton, written for real Compose) under R8's name
// `y0.c_2.f`, in plain form for the stand-in composer: a button while enabled, plain words otherwise.
package y0

import design.ButtonSize
import design.ButtonStyle
import design.ButtonVariant
import ui.UiModifier

object c_2 {
    /** The app pickers' selection line under another R8 name (`t`): com.facebook.appevents.n_2.a. */
    @JvmStatic fun t(count: Int, onDeselectAll: () -> Unit, modifier: h0.o_2, composer: V.p_2, changed: Int) =
        com.facebook.appevents.n_2.a(count, onDeselectAll, modifier, composer, changed)

    @JvmStatic fun f(
        text: String, size: ButtonSize, variant: ButtonVariant, style: ButtonStyle, onClick: () -> Unit, modifier: h0.o_2?,
        enabled: Boolean, composer: V.p_2, changed: Int, defaults: Int,
    ) = composer.emitText(text, if (enabled) UiModifier { onClick() } else null)

    /** An option row of `app.ui2.ScreenHelpers` (the timer screen's): the chosen one in brackets. */
    @JvmStatic fun SelectableOption(changed: Int, composer: V.p_2, modifier: h0.o_2?, label: String, onClick: () -> Unit, selected: Boolean) =
        composer.emitText(if (selected) "[$label]" else label, UiModifier { onClick() })

    /** The same button under the invented name `app.ui2.ScreenHelpers.StyledButton`; defaults bit 6 leaves it enabled. */
    @JvmStatic fun StyledButton(
        text: String, size: ButtonSize, variant: ButtonVariant, style: ButtonStyle, onClick: () -> Unit, modifier: h0.o_2?,
        enabled: Boolean, composer: V.p_2, changed: Int, defaults: Int,
    ) = f(text, size, variant, style, onClick, modifier, enabled || (defaults and 64) != 0, composer, changed, defaults)
}

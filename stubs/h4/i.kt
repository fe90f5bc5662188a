// Stand-in for the app's AppSwitch and OptionCard (R8's `h4.i.f` / `h4.i.l`; their source is in
// app/ui/helpers/UiHelpers.kt, not yet in the build), in plain form for the stand-in composer: a
// switch is a button showing its state that flips it, a card a button with its title and subtitle.
package h4

import ui.UiModifier

object i {
    @JvmStatic fun f(checked: Boolean, onCheckedChange: (Boolean) -> Unit, a: Boolean, b: Boolean, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(if (checked) "ON" else "OFF", UiModifier { onCheckedChange(!checked) })

    @JvmStatic fun l(title: String, subtitle: String, selected: Boolean, modifier: h0.o_2, onClick: () -> Unit, composer: V.p_2, changed: Int) =
        composer.emitText((if (selected) "> " else "") + title + " " + subtitle, UiModifier { onClick() })
}

package h4

import app.ui.helpers.Switches

/**
 * R8's names for the app's switch (`f`) and option card (`l`) of UiHelpers, now in
 * app/ui/helpers/Switches.kt: callers' (Boolean) -> Unit handlers reach the switch's own type.
 */
object i {
    @JvmStatic
    fun f(checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean, active: Boolean, composer: V.p_2, changed: Int, defaults: Int) =
        Switches.AppSwitch(checked, { value: Any? -> onCheckedChange(value as Boolean) }, enabled, active, composer, changed, defaults)

    @JvmStatic
    fun l(title: String, subtitle: String, selected: Boolean, modifier: h0.o_2, onClick: () -> Unit, composer: V.p_2, changed: Int) =
        Switches.OptionCard(title, subtitle, selected, modifier, onClick, composer, changed)
}

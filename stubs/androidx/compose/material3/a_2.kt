// Stand-in for material3's Switch under R8's name (`a_2.a`), in plain form for the stand-in composer:
// a button showing its state that flips it while enabled.
package androidx.compose.material3

import ui.UiModifier

object a_2 {
    @JvmStatic
    fun a(
        checked: Boolean, onCheckedChange: u9.c_2?, modifier: Any?, thumbContent: Any?, enabled: Boolean, colors: Any?,
        interactionSource: Any?, composer: V.p_2, changed: Int,
    ) = composer.emitText(if (checked) "ON" else "OFF", if (enabled && onCheckedChange != null) UiModifier { onCheckedChange(!checked) } else null)
}

// Stand-in for material3's Checkbox on this host (an invented name): a check mark shows as a
// plain "✓" or "☐".
package checks

object CheckMarks {
    @JvmStatic fun checkableItem(checked: Boolean, modifier: h0.o_2?, onChange: Any?, composer: V.p_2, changed: Int, defaults: Int) =
        composer.emitText(if (checked) "✓" else "☐", null)
}

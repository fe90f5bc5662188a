package Va

import app.ui.helpers.Switches

/** Restart block of the app's option card (Switches.OptionCard): the card composed again with its arguments. */
class i(
    private val text: String, private val subtitle: String?, private val selected: Boolean, private val modifier: h0.o_2,
    private val onClick: u9.a_2, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        Switches.OptionCard(text, subtitle, selected, modifier, onClick, composer as V.p_2, V.d_2.Y(changed or 1))
        return Unit
    }
}

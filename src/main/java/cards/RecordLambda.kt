/*
 * Replays PreventEditCards.ImportCta with the captured category, click action and modifier each
 * time the composer invokes this block; kind is kept but never read.
 */
package cards

import app.compose.state2.ComposeContext
import app.model.serial.LockCategory
import app.ui.shared.PreventEditCards
import ui.ComposeModifierChain

/** Restart block of SharedUtils.ImportCta (kind 11): the card composed again with its arguments. */
class RecordLambda(
    private val current: LockCategory, private val onClick: () -> Any?, private val modifier: ComposeModifierChain?,
    private val changed: Int, private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // The force argument is ignored; changed gets bit 0 set before it goes to V.d_2.Y.
        PreventEditCards.ImportCta(current, onClick, modifier, composer as ComposeContext, V.d_2.Y(changed or 1))
        return Unit
    }
}

package dialogs

import pony.tothemoon.R
import runtime.UiComposer
import ui.UiModifier

/** Dialogs of the main screen. */
object DialogComposables {
    /** The notice that a reserved lock's time passed while the app was not running; OK dismisses it. */
    @JvmStatic
    fun showDialog(title: String?, text: String?, onDismiss: () -> Unit, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-1802436921)
        val context = composer.host.context
        composer.emitText(title ?: context.getString(R.string.missed_schedule_lock_title), null)
        composer.emitText(text ?: context.getString(R.string.missed_schedule_lock_message), null)
        composer.emitText(context.getString(R.string.ok), UiModifier { onDismiss() })
        composer.endRestartGroup()
    }
}

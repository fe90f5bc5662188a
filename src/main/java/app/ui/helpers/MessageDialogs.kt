package app.ui.helpers

import runtime.UiComposer

/** Message dialogs. */
object MessageDialogs {
    /** A message with a confirm button (and a dismiss button when [dismissText] is given). */
    @JvmStatic
    fun MessageDialog(
        text: String, confirmText: String, dismissible: Boolean, onConfirm: (() -> Unit)?, onDismiss: (() -> Unit)?,
        title: String?, dismissText: String?, a: Boolean, b: Boolean, modifier: Any?,
        composer: UiComposer, changed: Int, defaults: Int,
    ) {
        val buttons = listOfNotNull(confirmText to onConfirm, dismissText?.let { it to onDismiss })
        Dialogs.dialog(composer, -2088734270, listOfNotNull(title, text).joinToString("\n"), *buttons.toTypedArray())
    }
}

/*
 * Builds the settings tab as a single node of text rows. The title row has no click handler, and
 * each of the other rows forwards a tap to its own callback. The rows go in a fixed order.
 */
package app.settings.screen

import pony.tothemoon.R
import runtime.UiComposer
import ui.UiModifier

/** The settings tab. */
object SettingsUi {
    /** One row a setting: emergency dismiss, allowed apps, prevent edit, and the premium offer. */
    @JvmStatic
    fun SettingsContent(
        onEmergencyDismiss: () -> Unit, onWhiteApps: () -> Unit, onPreventEdit: () -> Unit,
        onPremium: (String) -> Unit, modifier: Any?, composer: UiComposer, changed: Int,
    ) {
        composer.startRestartGroup(1446532077)
        val context = composer.host.context
        composer.startReusableNode()
        // A node is created while composing for the first time and reused on later passes, so the
        // five rows stay under the same node.
        if (composer.inserting) composer.createNode(null) else composer.useNode()
        composer.emitText(context.getString(R.string.lock_setting_title), null)
        composer.emitText(context.getString(R.string.settings_emergency_dismiss), UiModifier(onEmergencyDismiss))
        composer.emitText(context.getString(R.string.settings_white_apps), UiModifier(onWhiteApps))
        composer.emitText(context.getString(R.string.settings_prevent_edit), UiModifier(onPreventEdit))
        // The premium row passes the fixed place "setting" to onPremium, so the offer knows it was
        // opened from this tab.
        composer.emitText(context.getString(R.string.premium_button), UiModifier { onPremium("setting") })
        // The node is closed before the restart group, in the reverse order of their opening.
        composer.end(true)
        composer.endRestartGroup()
    }
}

// Stand-in on this host for pieces the editor's confirm bar (onboarding.OnboardingScreen) names
// under invented names: string resources (stringResource, stringResource with arguments) and the
// app's bottom confirm bar (written for real Compose), in plain form: its text, Cancel and the
// confirm button, which is plain text while it is not enabled.
package common

import runtime.UiComposer
import ui.UiModifier

object UiKit {
    @JvmStatic fun stringResource(id: Int, composer: UiComposer): String = composer.host.context.getString(id)

    @JvmStatic fun formattedString(id: Int, args: Array<Any?>, composer: UiComposer): String =
        composer.host.context.getString(id, *args)

    @JvmStatic fun confirmDialog(
        modifier: Any?, onCancel: () -> Any?, text: String, confirmText: String, onConfirm: () -> Any?, enabled: Boolean,
        composer: UiComposer, changed: Int, defaults: Int,
    ) {
        composer.emitText(text, null)
        composer.emitText(composer.host.context.getString(pony.tothemoon.R.string.editor_cancel), UiModifier { onCancel() })
        composer.emitText(confirmText, if (enabled) UiModifier { onConfirm() } else null)
    }
}

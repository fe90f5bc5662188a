// The app's bottom confirm bar, which the editor's confirm bar (onboarding.OnboardingScreen) calls and
// no file of the tree holds, written from its caller in the plain form the UI composer shows: the
// lock's length, Cancel and the confirm button, plain text while it is not enabled. Beside it, the
// string-resource reads the same caller names under this object.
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

// Invented names, in the editor's confirm bar, for the app's loading card (Dialogs.LoadingOverlay)
// and its premium banner (AdColonyCore.Banner): aliases.
package common

import runtime.UiComposer

object Overlays {
    @JvmStatic fun loadingOverlay(modifier: Any?, composer: UiComposer, changed: Int) = app.ui.helpers.Dialogs.LoadingOverlay(changed, composer)

    @JvmStatic fun actionPanel(onClick: () -> Any?, modifier: Any?, composer: UiComposer, changed: Int) =
        app.ads.core.AdColonyCore.Banner({ onClick() }, modifier, composer, changed)
}

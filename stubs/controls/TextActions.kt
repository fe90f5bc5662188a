// Stand-in for material3's TextButton under an invented name (`TextActions.actionButton`): its
// words as a button; a disabled one shows the words only.
package controls

object TextActions {
    @JvmStatic fun actionButton(text: String, onClick: () -> Any?, modifier: Any?, enabled: Boolean, composer: runtime.UiComposer, changed: Int, defaults: Int) =
        composer.emitText(text, if (enabled) ui.UiModifier(onClick) else null)
}

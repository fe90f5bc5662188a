package app.helpers

import runtime.UiComposer
import ui.UiModifier

// The app's text styles (subheading, title, caption, large) in the plainest form for the UI
// stand-in: each shows its words; a clickable modifier makes them a button. Arguments: text,
// modifier, colour, alignment, two style ints, composer, changed and default flags.

fun showSubheading(text: String, modifier: Any?, color: Long, align: Any?, a: Int, b: Int, composer: UiComposer, changed: Int, defaults: Int) =
    composer.emitText(text, modifier as? UiModifier)

fun showTitle(text: String, modifier: Any?, color: Long, align: Any?, a: Int, b: Int, composer: UiComposer, changed: Int, defaults: Int) =
    composer.emitText(text, modifier as? UiModifier)

fun showCaptionText(text: String, modifier: Any?, color: Long, align: Any?, a: Int, b: Int, composer: UiComposer, changed: Int, defaults: Int) =
    composer.emitText(text, modifier as? UiModifier)

fun showTextLarge(text: String, modifier: Any?, color: Long, align: Any?, a: Int, b: Int, composer: UiComposer, changed: Int, defaults: Int) =
    composer.emitText(text, modifier as? UiModifier)

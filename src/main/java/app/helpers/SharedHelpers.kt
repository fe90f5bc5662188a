/*
 * Gives fourteen public text functions one shared body. Each passes showText a fixed kind, from 0
 * for showCaptionText up to 13 for showTextLarge, and forwards its other nine arguments unchanged.
 * Inside showText the kind is both the restart group key and ComposeTextLambda's last argument, so
 * no two styles share a key. Only text and modifier reach emitText; the colour, alignment, the two
 * style ints, changed and defaults are carried only into the lambda.
 */
package app.helpers

import app.ui.theme.ComposeTextLambda
import runtime.UiComposer

// The app's text styles in the plainest form for the UI stand-in: each shows its words; a
// clickable modifier makes them a button. Arguments: text, modifier, colour, alignment, two style
// ints, composer, changed and default flags. Each is a restart group whose block is the first
// commit's ComposeTextLambda of its kind.

private fun showText(kind: Int, text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: UiComposer, changed: Int, defaults: Int) {
    // startRestartGroup has to come before emitText and endRestartGroup after it, so the text
    // belongs to the group the lambda is attached to.
    composer.startRestartGroup(kind)
    composer.emitText(text, modifier)
    // The ?. call skips updateScope when endRestartGroup() returns null, and then no lambda is
    // attached. The lambda gets the same changed and defaults this call received, not new ones.
    composer.endRestartGroup()?.updateScope(ComposeTextLambda(text, modifier, color, align, a, b, changed, defaults, kind))
}

/**
 * A new style needs a wrapper with an unused kind. Reusing a kind would give two styles the same
 * group key and the same lambda kind.
 */
fun showCaptionText(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: UiComposer, changed: Int, defaults: Int) =
    showText(0, text, modifier, color, align, a, b, composer, changed, defaults)

fun showOverlineText(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: UiComposer, changed: Int, defaults: Int) =
    showText(1, text, modifier, color, align, a, b, composer, changed, defaults)

fun showSubtitleText(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: UiComposer, changed: Int, defaults: Int) =
    showText(2, text, modifier, color, align, a, b, composer, changed, defaults)

fun showIconText(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: UiComposer, changed: Int, defaults: Int) =
    showText(3, text, modifier, color, align, a, b, composer, changed, defaults)

fun showBodyLarge(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: UiComposer, changed: Int, defaults: Int) =
    showText(4, text, modifier, color, align, a, b, composer, changed, defaults)

fun showLinkText(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: UiComposer, changed: Int, defaults: Int) =
    showText(5, text, modifier, color, align, a, b, composer, changed, defaults)

fun showHeadlineText(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: UiComposer, changed: Int, defaults: Int) =
    showText(6, text, modifier, color, align, a, b, composer, changed, defaults)

fun showTitle(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: UiComposer, changed: Int, defaults: Int) =
    showText(7, text, modifier, color, align, a, b, composer, changed, defaults)

fun showBodyText(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: UiComposer, changed: Int, defaults: Int) =
    showText(8, text, modifier, color, align, a, b, composer, changed, defaults)

fun showSubheading(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: UiComposer, changed: Int, defaults: Int) =
    showText(9, text, modifier, color, align, a, b, composer, changed, defaults)

fun showButtonText(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: UiComposer, changed: Int, defaults: Int) =
    showText(10, text, modifier, color, align, a, b, composer, changed, defaults)

fun showLabel(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: UiComposer, changed: Int, defaults: Int) =
    showText(11, text, modifier, color, align, a, b, composer, changed, defaults)

fun showDisplayText(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: UiComposer, changed: Int, defaults: Int) =
    showText(12, text, modifier, color, align, a, b, composer, changed, defaults)

/**
 * 13 is the highest kind in use, so the next free one is 14.
 */
fun showTextLarge(text: String, modifier: h0.o_2?, color: Long, align: a1.g_2?, a: Int, b: Int, composer: UiComposer, changed: Int, defaults: Int) =
    showText(13, text, modifier, color, align, a, b, composer, changed, defaults)

/*
 * Draws one text label as button content. The constructor's variant picks the text helper and the
 * style flag picks between two palette colours. Each invoke casts its three arguments to a button
 * scope, a compose context and a change mask, then either skips to the end of the group or draws
 * the handler string. Variants 0 and 1 use translucent black or hint gray with no alignment. Every
 * other variant uses pure white or tertiary purple with TextAlignment(3).
 */
package app.permission

import app.helpers.showBodyText
import app.helpers.showCaptionText
import app.helpers.showTitle
import app.ui.helpers.ButtonScope
import app.compose.state2.ComposeContext
import app.ui.helpers.ThreeArgLambda
import app.ui.text.TextAlignment
import app.ui.theme.ColorPalette

class FdsButtonLambda(
    val handler: String,
    val variant: Int,
    val style: Boolean,
) : ThreeArgLambda {
    /**
     * Each branch returns Unit. If p1 or p2 has the wrong type, or p3 is not a Number, a
     * ClassCastException is thrown before anything is drawn.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any =
        when (variant) {
            0 -> {
                val buttonScope = p1 as ButtonScope
                val composer = p2 as ComposeContext
                val changed = (p3 as Number).toInt()
                // Skipping needs bit 0x10 set and bit 0x01 clear in the mask, plus a skipping
                // composer. With changed = 16 the test gives 16, so the draw may be skipped; with
                // changed = 17 it gives 17, so the label is always drawn.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A true style gives translucent black and a false one gives hint gray;
                    // variants 2 and above swap this pair for pure white and tertiary purple.
                    val color = if (style) ColorPalette.translucentBlack else ColorPalette.hintGray
                    showTitle(handler, null, color, null, 0, 0, composer, 0, 58)
                }
                Unit
            }

            1 -> {
                val buttonScope = p1 as ButtonScope
                val composer = p2 as ComposeContext
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val color = if (style) ColorPalette.translucentBlack else ColorPalette.hintGray
                    showBodyText(handler, null, color, null, 0, 0, composer, 0, 58)
                }
                Unit
            }

            2 -> {
                val buttonScope = p1 as ButtonScope
                val composer = p2 as ComposeContext
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val color = if (style) ColorPalette.pureWhite else ColorPalette.tertiaryPurple
                    // Variants 2 and 3 and every unmatched variant pass TextAlignment(3), while
                    // variants 0 and 1 pass null in this position.
                    val alignment = TextAlignment(3)
                    showCaptionText(handler, null, color, alignment, 0, 0, composer, 0, 50)
                }
                Unit
            }

            3 -> {
                val buttonScope = p1 as ButtonScope
                val composer = p2 as ComposeContext
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val color = if (style) ColorPalette.pureWhite else ColorPalette.tertiaryPurple
                    val alignment = TextAlignment(3)
                    showTitle(handler, null, color, alignment, 0, 0, composer, 0, 50)
                }
                Unit
            }

            else -> {
                // Any variant other than 0 to 3, negative values included, lands here. It draws
                // body text with the same colours and alignment as variants 2 and 3.
                val buttonScope = p1 as ButtonScope
                val composer = p2 as ComposeContext
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val color = if (style) ColorPalette.pureWhite else ColorPalette.tertiaryPurple
                    val alignment = TextAlignment(3)
                    showBodyText(handler, null, color, alignment, 0, 0, composer, 0, 50)
                }
                Unit
            }
        }
}

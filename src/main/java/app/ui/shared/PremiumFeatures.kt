/*
 * Lays out a column of feature captions, each shown as a row of text followed by a check mark.
 * FeatureList builds the column node and calls CaptionText four times with fixed string resources,
 * plus once more at the top when showExtra is true. Each of those calls passes changed 0, so
 * CaptionText works out its own flags. Both functions build a dirty mask from the caller's changed
 * flags and skip the body when that mask and composer.skipping() allow. Both then register a
 * restart lambda on the object returned by endRestartGroup.
 */
package app.ui.shared

import app.compose.state2.ComposeContext
import app.ui.theme.ColorPalette
import captions.TextActionLambda
import checks.CheckMarks
import contexts.ContextProvider
import features.FeatureListLambda
import keys.CompositeKeys
import layout.ButtonScope
import layout.ColumnHelper
import layout.ComposeArrangement
import layout.ComposeHelper
import node.NodeSetters
import runtime.ComposeUpdater
import ui.ComposeAlignment
import ui.ComposeLayoutHelper
import ui.ComposeModifierChain
import ui.ModifierCompanion
import widgets.WidgetUtils

/**
 * The premium feature bullets of SharedUtils, moved out of SharedUtils.kt (not in the build).
 */
abstract class PremiumFeatures {
    companion object {
        /** Reads a string resource by ID (as SharedUtils.getStringRes). */
        private fun getStringRes(resId: Int, view: ComposeContext): String = ContextProvider.of(view).getString(resId)

        /** Row with a caption text and a check mark. */
        @JvmStatic
        fun CaptionText(text: String, modifier: ComposeModifierChain?, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(1543517161)
            // 0x30 marks the modifier slot static, so only text decides whether the row can be
            // skipped.
            val group = (if ((changed and 6) == 0) changed or (if (composer.changed(text)) 4 else 2) else changed) or 0x30
            var colMods = modifier
            // 19 covers bit 0 and the low bits of both slots, and bit 4 is always set by the
            // forced 0x30. For example, with changed 0 and composer.changed(text) false, group is
            // 0x32, and 0x32 and 19 gives 18, so the row is skipped if skipping() is true. With
            // changed(text) true, group is 0x34, which gives 0x10, and the row is rebuilt.
            if ((group and 19) != 18 || !composer.skipping()) {
                // The row lays out on ModifierCompanion.instance, which is also what the restart
                // lambda receives.
                colMods = ModifierCompanion.instance

                val rowLayout = ComposeHelper.rowPolicy(ComposeArrangement.spacedBy(12f), ComposeAlignment.rowVertical, composer, 54)
                val didReplace = composer.compoundKeyHash
                val nextRoot = composer.currentLocalMap()
                val measuredMod = ComposeLayoutHelper.materialize(composer, colMods)

                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeUpdater.set(composer, rowLayout, NodeSetters.setMeasurePolicy)
                ComposeUpdater.set(composer, nextRoot, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                // didReplace holds composer.compoundKeyHash. The key setter runs only on insertion
                // or when the remembered value differs from it, while the measure policy, local
                // map and modifier are set on every pass.
                if (composer.inserting || composer.rememberedValue() != didReplace) {
                    CompositeKeys.update(didReplace, composer, didReplace, setKeyHash)
                }
                ComposeUpdater.set(composer, measuredMod, NodeSetters.setModifier)

                // The text gets ButtonScope.weighted of colMods, and the check mark gets
                // c_2.h(colMods, 24f), so both start from ModifierCompanion.instance rather than
                // from the caller's modifier.
                val localModifier = ButtonScope.weighted(ButtonScope.instance, colMods)
                WidgetUtils.showBodyText(
                    text,
                    localModifier,
                    ColorPalette.captionColor,
                    null,
                    0,
                    0,
                    composer,
                    group and 14,
                    56,
                )

                // checkableItem always receives true, whatever the text is.
                CheckMarks.checkableItem(
                    true,
                    androidx.compose.foundation.layout.c_2.h(colMods, 24f),
                    null,
                    composer,
                    54,
                    4,
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val eventArgs = composer.endRestartGroup()
            if (eventArgs != null) {
                // If the body was skipped, colMods still holds the caller's modifier and the
                // lambda gets that value. Otherwise it gets ModifierCompanion.instance.
                eventArgs.onRecompose = TextActionLambda(text, colMods, changed, 0)
            }
        }

        /** Column of captions, the first one only when [showExtra] is set. */
        @JvmStatic
        fun FeatureList(showExtra: Boolean, modifier: ComposeModifierChain, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(50466991)
            val offset = if ((changed and 6) == 0) (if (composer.changedFlag(showExtra)) 4 else 2) or changed else changed
            val dirty = if ((changed and 0x30) == 0) offset or (if (composer.changed(modifier)) 32 else 16) else offset
            // 0x13 covers bit 0 and the low bits of the showExtra and modifier slots. For example,
            // changed 0 with neither value reported changed gives 2 or 16, which is 18.
            if ((dirty and 0x13) == 18 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val columnLayout = ColumnHelper.columnPolicy(ComposeArrangement.spacedBy(12f), ComposeAlignment.columnHorizontal, composer, 6)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val measuredMod = ComposeLayoutHelper.materialize(composer, modifier)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeUpdater.set(composer, columnLayout, NodeSetters.setMeasurePolicy)
                ComposeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeUpdater.set(composer, measuredMod, NodeSetters.setModifier)

                // The optional first caption has its own replace group, so the four fixed captions
                // keep their slots when showExtra toggles.
                composer.startReplaceGroup(891456091)
                if (showExtra) {
                    CaptionText(getStringRes(2131886557, composer), null, composer, 0)
                }
                composer.endGroup(false)
                // Each caption call passes a null modifier and changed 0, so CaptionText checks
                // its text on its own.
                CaptionText(getStringRes(2131886636, composer), null, composer, 0)
                CaptionText(getStringRes(2131886635, composer), null, composer, 0)
                CaptionText(getStringRes(2131886582, composer), null, composer, 0)
                CaptionText(getStringRes(2131886530, composer), null, composer, 0)
                // This endGroup(true) pairs with the startReusableNode above, so every CaptionText
                // row is emitted inside the column node.
                composer.endGroup(true)
            }
            val ref = composer.endRestartGroup()
            if (ref != null) {
                // The lambda receives the caller's changed rather than dirty, with the tag 1 where
                // CaptionText's lambda gets 0.
                ref.onRecompose = FeatureListLambda(showExtra, modifier, changed, 1)
            }
        }
    }
}

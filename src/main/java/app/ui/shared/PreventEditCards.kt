/*
 * ImportCta draws a clickable card row that holds a label, a status line chosen by the ordinal of
 * current, and a trailing icon. getStringRes and getFormattedString read resources through the
 * context that ContextProvider returns for the composer. Change flags packed into i decide whether
 * the body runs again or is skipped. The call opens with startRestartGroup and closes with
 * endRestartGroup. The closing call hands back a scope, and the recompose lambda stored on it
 * redraws the card with the same arguments.
 */
package app.ui.shared

import app.compose.state2.ComposeContext
import app.model.serial.LockCategory
import app.ui.DeferredActionLambda
import app.ui.theme.ColorPalette
import cards.RecordLambda
import contexts.ContextProvider
import keys.CompositeKeys
import layout.ButtonScope
import layout.ComposeArrangement
import layout.ComposeHelper
import material.IconButton
import node.NodeSetters
import runtime.ComposeEmpty
import runtime.ComposeUpdater
import shapes.CornerShapes
import support.ResourceSupport
import ui.ComposeAlignment
import ui.ComposeLayoutHelper
import ui.ComposeModifierChain
import ui.ModifierCompanion
import widgets.WidgetUtils

/**
 * The prevent-edit period card of SharedUtils, moved out of SharedUtils.kt (not in the build)
 * unchanged, with the two string readers it calls.
 */
abstract class PreventEditCards {
    companion object {
        /** Reads a string resource by ID. */
        @JvmStatic
        fun getStringRes(resId: Int, view: ComposeContext): String {
            val context = ContextProvider.of(view)
            return context.getString(resId)
        }

        /** Reads a formatted string resource by ID. */
        @JvmStatic
        fun getFormattedString(resId: Int, args: Array<Any?>, view: ComposeContext): String {
            val context = ContextProvider.of(view)
            // The spread operator passes each element of args as its own format argument, in array
            // order.
            return context.getString(resId, *args)
        }

        /** Clickable card showing the state of [current]. */
        @JvmStatic
        fun ImportCta(
            current: LockCategory,
            onClick: () -> Any?,
            modifier: ComposeModifierChain?,
            composer: ComposeContext,
            i: Int,
        ) {
            composer.startRestartGroup(1988845784)
            // Mask 6 is the slot for current. If the caller left it empty, composer.changed fills
            // it with 4 (changed) or 2 (unchanged). For example, i = 0 with current unchanged
            // gives offset1 = 2.
            val offset1 = if ((i and 6) == 0) i or (if (composer.changed(current)) 4 else 2) else i
            // Mask 0x30 is the slot for onClick. changedInstance fills it with 32 or 16.
            val offset2 = if ((i and 48) == 0) offset1 or (if (composer.changedInstance(onClick)) 32 else 16) else offset1
            // 0x180 marks modifier static, so only current and onClick can force recomposition.
            val offset3 = offset2 or 0x180
            var resultModifier = modifier
            // 146 is 0x92, the unchanged bits of all three slots with bit 0 clear. For example,
            // offset2 = 18 gives offset3 = 402, and 402 and 0x93 = 146, so the body is skipped
            // when composer.skipping() is also true.
            if ((offset3 and 0x93) != 146 || !composer.skipping()) {
                val layoutModifier = ModifierCompanion.instance

                composer.startReplaceGroup(-1080835985)
                // The click wrapper captures both current and onClick, so a change in either
                // rebuilds it.
                val nextOffset = ((offset3 and 0x70) == 32) || ((offset3 and 0xe) == 4)
                // The stored click wrapper is read from the current slot and reused unless a flag
                // shows a change or the slot still holds the empty marker.
                var branchStart = composer.rememberedValue()

                if (nextOffset || branchStart === ComposeEmpty.marker) {
                    branchStart = DeferredActionLambda(27, current, onClick)
                    composer.updateRememberedValue(branchStart)
                }
                val clickAction = branchStart as () -> Any?
                composer.endGroup(false)
                val target = androidx.compose.foundation.a_2.d(7, layoutModifier, null, clickAction, false)
                    .then(androidx.compose.foundation.layout.c_2.a)
                val background = ColorPalette.cardBackground
                // The same 16f is also passed to CornerShapes.rounded, spacedBy and the icon's
                // modifier, so changing it changes all three.
                val padding = 16f
                val connectModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.b(target, background, CornerShapes.rounded(padding)),
                    padding,
                    20f,
                )
                val rowArrangement = ComposeHelper.rowPolicy(ComposeArrangement.spacedBy(padding), ComposeAlignment.rowVertical, composer, 54)
                // The key hash and local map are read before the node starts, so they can be
                // written onto it below.
                val providers = composer.compoundKeyHash
                val defaultRunner = composer.currentLocalMap()
                val measuredModifier = ComposeLayoutHelper.materialize(composer, connectModifier)

                val factory = NodeSetters.factory
                composer.startReusableNode()
                // While inserting, a new node is created from the factory. Otherwise the node
                // already in the slot table is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeUpdater.set(composer, rowArrangement, NodeSetters.setMeasurePolicy)
                ComposeUpdater.set(composer, defaultRunner, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only on insertion or when the stored value differs from
                // it.
                if (composer.inserting || composer.rememberedValue() != providers) {
                    CompositeKeys.update(providers, composer, providers, setKeyHash)
                }
                ComposeUpdater.set(composer, measuredModifier, NodeSetters.setModifier)

                val weightedScope = ButtonScope.instance
                WidgetUtils.showBodyText(
                    getStringRes(2131886531, composer),
                    ButtonScope.weighted(weightedScope, layoutModifier),
                    0L,
                    null,
                    0,
                    0,
                    composer,
                    0,
                    60,
                )
                // Ordinal 0 shows a fixed status string. Every other value formats current.title
                // into a different string, each in its own replace group.
                when (current.ordinal) {
                    0 -> {
                        // The two branches use different replace-group keys, so switching between
                        // ordinal 0 and any other value does not mix their slots.
                        composer.startReplaceGroup(-1919771413)
                        WidgetUtils.showBodyText(
                            getStringRes(2131886476, composer),
                            null,
                            ColorPalette.activeStatusColor,
                            null,
                            0,
                            0,
                            composer,
                            0,
                            58,
                        )
                        composer.endGroup(false)
                    }
                    else -> {
                        composer.startReplaceGroup(-1919767328)
                        WidgetUtils.showBodyText(
                            getFormattedString(2131886463, arrayOf<Any?>(current.title), composer),
                            null,
                            ColorPalette.statusColor,
                            null,
                            0,
                            0,
                            composer,
                            0,
                            58,
                        )
                        composer.endGroup(false)
                    }
                }
                IconButton.iconFromVector(
                    ResourceSupport.loadVector(2131165470, composer, 6),
                    androidx.compose.foundation.layout.c_2.h(layoutModifier, padding),
                    ColorPalette.trailingIconTint,
                    composer,
                    432,
                    0,
                )
                // This closes the node opened by startReusableNode. Its calls must stay paired.
                composer.endGroup(true)
                // The recompose lambda gets the companion instance here, not the modifier passed
                // in.
                resultModifier = layoutModifier
            } else {
                // On the skip path, resultModifier keeps the caller's modifier.
                composer.skipToGroupEnd()
            }
            val ref = composer.endRestartGroup()
            // When endRestartGroup returns null, no recompose lambda is stored.
            if (ref != null) {
                // The original i is passed, not offset3, so a restarted call computes its flags
                // again from the caller's bits.
                ref.onRecompose = RecordLambda(current, onClick, resultModifier, i, 11)
            }
        }
    }
}

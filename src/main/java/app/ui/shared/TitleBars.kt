// The title bar of the settings screens (back icon, title, action) and the string reader beside it,
// moved unchanged out of SharedUtils.kt (a catch-all not in the build). The invented Compose names
// they use are aliases in stubs/; the restart block TitleBarLambda is app/permission/ComposeDialogAction.
package app.ui.shared

import app.compose.state2.ComposeContext
import app.permission.ComposeDialogAction as TitleBarLambda
import app.ui.theme.ColorPalette
import contexts.ContextProvider
import controls.TextActions
import keys.CompositeKeys
import layout.ButtonScope
import layout.ComposeArrangement
import layout.ComposeHelper
import material.IconButton
import node.NodeSetters
import resources.PainterResources
import runtime.ComposeEmpty
import runtime.ComposeUpdater
import screens.PermissionClickLambda
import screens.ToggleClickLambda
import strings.StringUtils
import textstyle.TextAlignValue
import ui.ComposeAlignment
import ui.ComposeLayoutHelper
import ui.ComposeModifierChain
import ui.ModifierCompanion
import widgets.WidgetUtils

abstract class TitleBars {
    companion object {
        /** Reads a string resource by ID. */
        @JvmStatic
        fun getStringRes(resId: Int, view: ComposeContext): String {
            val context = ContextProvider.of(view)
            return context.getString(resId)
        }

        /** Row with an optional back icon, a title and an optional action text. */
        @JvmStatic
        fun TitleBar(
            modifier: ComposeModifierChain?,
            onBack: (() -> Any?)?,
            title: String?,
            actionText: String,
            onAction: (() -> Any?)?,
            actionEnabled: Boolean,
            composer: ComposeContext,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(2666981)
            // The modifier slot (0x6) is forced to 6, so it is never compared. onBack, title,
            // actionText, onAction and actionEnabled use the slots 0x30, 0x180, 0xc00, 0x6000 and
            // 0x30000. Each gets its changed pattern (32, 256, 2048, 16384 or 131072) or the
            // unchanged pattern one bit lower.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onBack)) 32 else 16)
            }
            val titleDefault = defaults and 4
            var titleText = title
            // A defaulted title (bit 4 of defaults) is marked with 0x180 and becomes "" further
            // down. A defaulted actionEnabled (bit 0x20) is marked the same way and becomes true.
            if (titleDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(title)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(actionText)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 16384 else 8192)
            }
            val enabledDefault = defaults and 0x20
            var enabled = actionEnabled
            if (enabledDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedFlag(enabled)) 131072 else 65536)
            }
            val resultModifier: ComposeModifierChain?
            if ((0x12493 and dirty) == 74898 && composer.skipping()) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val base = ModifierCompanion.instance
                if (titleDefault != 0) {
                    titleText = ""
                }
                val empty = ComposeEmpty.marker
                if (enabledDefault != 0) {
                    enabled = true
                }
                val rowLayout = ComposeHelper.rowPolicy(ComposeArrangement.spacedBy(4f), ComposeAlignment.rowVertical, composer, 54)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val measuredMod = ComposeLayoutHelper.materialize(composer, base)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeUpdater.set(composer, rowLayout, NodeSetters.setMeasurePolicy)
                ComposeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only on insertion or when the remembered value differs
                // from it.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeUpdater.set(composer, measuredMod, NodeSetters.setModifier)

                val scope = ButtonScope.instance
                composer.startReplaceGroup(-892509242)
                // The back icon and its click wrapper are emitted only for a non-null onBack. The
                // wrapper is rebuilt when onBack's slot shows 32 or nothing is remembered. The
                // enclosing replace group is closed after the if either way.
                if (onBack != null) {
                    val painter = PainterResources.load(2131165471, composer, 0)
                    val iconModifier = androidx.compose.foundation.layout.c_2.h(base, 48f)
                    composer.startReplaceGroup(-892502892)
                    val backChanged = (dirty and 0x70) == 32
                    var remembered = composer.rememberedValue()
                    if (backChanged || remembered === empty) {
                        remembered = PermissionClickLambda(3, onBack)
                        composer.updateRememberedValue(remembered)
                    }
                    val backClick = remembered as () -> Any?
                    composer.endGroup(false)
                    IconButton.iconFromPainter(
                        painter,
                        androidx.compose.foundation.a_2.d(7, iconModifier, null, backClick, false),
                        ColorPalette.backIconTint,
                        composer,
                        3120,
                    )
                }
                composer.endGroup(false)

                val titleModifier = ButtonScope.weighted(scope, base)
                val align = TextAlignValue(3)
                // Shifting dirty right by 6 moves the title's 0x380 bits into the first slot
                // (0xe), which is the title argument of showIconText. It also moves
                // actionEnabled's 0x70000 bits to 0x1c00, the slot of actionButton's fourth
                // argument, enabled.
                val shifted = dirty shr 6
                WidgetUtils.showIconText(titleText, titleModifier, 0L, align, 2, 1, composer, shifted and 0xe or 0x36000, 4)

                composer.startReplaceGroup(-892495076)
                // The action button appears only for non-blank actionText. Its click wrapper
                // captures both onAction and enabled, so a change in either slot (16384 or 131072)
                // rebuilds it.
                if (!StringUtils.isBlank(actionText)) {
                    composer.startReplaceGroup(-892492107)
                    val actionChanged = ((0xe000 and dirty) == 16384) || ((0x70000 and dirty) == 131072)
                    var remembered = composer.rememberedValue()
                    if (actionChanged || remembered === empty) {
                        remembered = ToggleClickLambda(onAction, enabled)
                        composer.updateRememberedValue(remembered)
                    }
                    val actionClick = remembered as () -> Any?
                    composer.endGroup(false)
                    // Here (dirty shr 9) and 0xe carries actionText's 0xc00 bits into the first
                    // slot.
                    TextActions.actionButton(actionText, actionClick, null, enabled, composer, ((dirty shr 9) and 0xe) or (shifted and 0x1c00), 4)
                }
                composer.endGroup(false)
                composer.endGroup(true)
                // After composing, the base modifier is reported; on the skipped path, the passed
                // modifier is reported.
                resultModifier = base
            }
            val eventArgs = composer.endRestartGroup()
            if (eventArgs != null) {
                // The hook receives the resolved title and enabled values together with the
                // original changed and defaults.
                eventArgs.onRecompose = TitleBarLambda(resultModifier, onBack, titleText, actionText, onAction, enabled, changed, defaults)
            }
        }
    }
}

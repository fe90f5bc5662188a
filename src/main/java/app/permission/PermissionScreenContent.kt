/*
 * Composable content lambda with three layouts, chosen in invoke by variant, which each
 * constructor fixes: an interval picker (0), an editor for a set of selected items (1) and a
 * dismissable list of lock categories (any other value, set to 2). payload carries the input for
 * each variant and is cast back in its branch. onDismiss and onConfirm are never called here; they
 * are handed to buttons or wrapped in action objects. Every composer.Q(...) is later matched by
 * composer.p(false) and every composer.U() by composer.p(true), so added or removed calls must
 * keep these pairs balanced.
 */
package app.permission

import h0.HorizontalAlignElement
import V.h
import androidx.compose.runtime.MutableIntState as ParcelableSnapshotMutableIntState
import app.binding.ForwardingAction
import app.common.StaticAction
import app.controls.Controls
import app.main.UiHelpers
import app.model.serial.LockCategory
import app.model.serial.PresetGroups
import app.ui.DeferredActionLambda as BoundAction
import app.ui.shared.SharedTexts as SharedUtils
import app.ui.theme.ColorPalette
import app.widgets.Buttons

class PermissionScreenContent : (Any?, Any?) -> Unit {
    /**
     * Read only by invoke: 0 and 1 pick their branches, and every other value, which only the
     * LockCategory constructor sets, falls to the category list.
     */
    val variant: Int
    /**
     * Holds a String title for variant 0, a Set for variant 1 and a LockCategory for variant 2;
     * each branch casts it to its own type, so the constructor and variant must stay paired.
     */
    val payload: Any?
    val onDismiss: Function0<*>
    /**
     * Never invoked directly: variant 0 passes it to ConfirmIntervalAction, and variants 1 and 2
     * pass it to BoundAction.
     */
    val onConfirm: Function1<*, *>

    /**
     * Variant 0: title becomes the heading above the interval chips.
     */
    constructor(title: String, onDismiss: Function0<*>, onConfirm: Function1<*, *>) {
        variant = 0
        payload = title
        this.onDismiss = onDismiss
        this.onConfirm = onConfirm
    }

    /**
     * Variant 2: selected is compared with each listed category to mark the chosen row; NONE is
     * never listed, so passing NONE marks no row.
     */
    constructor(onDismiss: Function0<*>, selected: LockCategory, onConfirm: Function1<*, *>) {
        variant = 2
        this.onDismiss = onDismiss
        payload = selected
        this.onConfirm = onConfirm
    }

    /**
     * Variant 1: selection only seeds a state that is created when the slot holds V.l_2.a; a later
     * instance with another set does not replace that state while it stays stored.
     */
    constructor(onConfirm: Function1<*, *>, onDismiss: Function0<*>, selection: Set<*>) {
        variant = 1
        this.onConfirm = onConfirm
        this.onDismiss = onDismiss
        payload = selection
    }

    /**
     * Each branch casts p1 to V.p_2 and p2 to Number; when the low two bits of p2 equal 2 and
     * composer.x() is true, the branch only calls composer.L() and emits nothing.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0 -> {
                val composer = p1 as V.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val modifier = h0.l_2.a
                    val background = ColorPalette.cardBackground
                    val small = 8f
                    val card = androidx.compose.foundation.a_2.b(modifier, background, I.e_2.a(small))
                    val wide = 16f
                    val padded = androidx.compose.foundation.layout.a_2.m(card, wide, 24f, wide, small)
                    val centered = h0.b_2.n
                    val column = C.u_2.a(C.j_2.c, centered, composer, 48)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = h0.a_2.d(composer, padded)
                    val factory = G0.i.b
                    composer.U()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    val setMeasurePolicy = G0.i.e
                    V.d_2.U(composer, column, setMeasurePolicy)
                    val setLocals = G0.i.d
                    V.d_2.U(composer, locals, setLocals)
                    val setKeyHash = G0.i.f
                    // Records the compound key hash when inserting or when it changed.
                    if (composer.O || composer.G() != keyHash) {
                        t.o_2.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = G0.i.c
                    V.d_2.U(composer, materialized, setModifier)
                    composer.Q(269725787)
                    // The interval state from V.d_2.L(5) is stored only when composer.G() returns
                    // V.l_2.a; later passes reuse the same object, and the chip handlers share it.
                    // 5 is also the first entry of options.
                    var remembered = composer.G()
                    val empty = V.l_2.a
                    if (remembered === empty) {
                        remembered = V.d_2.L(5)
                        composer.a0(remembered)
                    }
                    // The one-slot argument array is filled with interval.h() just before the body
                    // text is built; e.g. when h() returns 15, resource 2131886553 is formatted
                    // with 15.
                    val formatArgs = arrayOfNulls<Any>(1)
                    val interval = remembered as ParcelableSnapshotMutableIntState
                    composer.p(false)
                    val centerAlign = a1.g_2(3)
                    SharedUtils.TitleText(payload as String, null, 0L, centerAlign, 0, 0, composer, 0, 54)
                    C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(modifier, 4f))
                    formatArgs[0] = interval.h()
                    SharedUtils.BodyText(S7.l_2.L(2131886553, formatArgs, composer), null, ColorPalette.accentText, a1.g_2(3), 0, 0, composer, 384, 50)
                    C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(modifier, wide))
                    val spacing = C.j_2.g(small)
                    val top = h0.b_2.j
                    // The chip row, spaced by C.j_2.g(8f), repeats the outer column's node setup
                    // and is closed by the composer.p(true) after the loop.
                    val row = C.Y_2.a(spacing, top, composer, 6)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = h0.a_2.d(composer, modifier)
                    composer.U()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    V.d_2.U(composer, row, setMeasurePolicy)
                    V.d_2.U(composer, rowLocals, setLocals)
                    if (composer.O || composer.G() != rowKeyHash) {
                        t.o_2.m(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    V.d_2.U(composer, rowModifier, setModifier)
                    composer.Q(682907732)
                    // The loop bound 4 is written apart from the array, so adding or removing an
                    // option means changing both.
                    val options = intArrayOf(5, 10, 15, 20)
                    for (index in 0 until 4) {
                        val option = options[index]
                        // The chip whose option equals interval.h() is drawn as SelectedChip; with
                        // interval 10, the 10 chip is selected and 5, 15 and 20 are plain Chips.
                        // If the value matched no option, every chip would be plain.
                        if (option == interval.h()) {
                            composer.Q(646530363)
                            val label = S7.l_2.L(2131886464, arrayOf<Any?>(option), composer)
                            composer.Q(646533914)
                            // The selected chip's handler is StaticAction(15), built only when the
                            // slot holds V.l_2.a and never rebuilt, whichever option is selected.
                            var action = composer.G()
                            if (action === empty) {
                                action = StaticAction(15)
                                composer.a0(action)
                            }
                            val onClick = action as Function0<*>
                            composer.p(false)
                            Buttons.SelectedChip(48, composer, null, label, onClick, false)
                            composer.p(false)
                        } else {
                            composer.Q(646535288)
                            val label = S7.l_2.L(2131886464, arrayOf<Any?>(option), composer)
                            composer.Q(646538931)
                            // SelectIntervalAction is rebuilt when composer.d(option) is true or
                            // the slot is empty; it receives the interval state object itself, not
                            // interval.h().
                            val changed = composer.d(option)
                            var action = composer.G()
                            if (changed || action === empty) {
                                action = SelectIntervalAction(option, interval)
                                composer.a0(action)
                            }
                            val onClick = action as Function0<*>
                            composer.p(false)
                            Buttons.Chip(0, composer, null, label, onClick, false)
                            composer.p(false)
                        }
                    }
                    // p(false) ends the Q(682907732) call made before the loop, and p(true) ends
                    // the chip row.
                    composer.p(false)
                    composer.p(true)
                    C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(modifier, wide))
                    val end = h0.b_2.o
                    // The buttons row is aligned by HorizontalAlignElement(h0.b_2.o), with spacing
                    // C.j_2.g(16f) between cancel and confirm.
                    val actionsModifier = androidx.compose.foundation.layout.a_2.l(HorizontalAlignElement(end), 0.0f, small, 1)
                    val actionsRow = C.Y_2.a(C.j_2.g(wide), top, composer, 6)
                    val actionsKeyHash = composer.P
                    val actionsLocals = composer.m()
                    val actionsMaterialized = h0.a_2.d(composer, actionsModifier)
                    val actionsFactory = G0.i.b
                    composer.U()
                    if (composer.O) {
                        composer.l(actionsFactory)
                    } else {
                        composer.d0()
                    }
                    V.d_2.U(composer, actionsRow, G0.i.e)
                    V.d_2.U(composer, actionsLocals, G0.i.d)
                    val setActionsKeyHash = G0.i.f
                    if (composer.O || composer.G() != actionsKeyHash) {
                        t.o_2.m(actionsKeyHash, composer, actionsKeyHash, setActionsKeyHash)
                    }
                    V.d_2.U(composer, actionsMaterialized, G0.i.c)
                    val cancelLabel = S7.l_2.K(2131886150, composer)
                    val dismiss = onDismiss
                    // Cancel gets onDismiss as is, with no stored wrapper.
                    Buttons.ActionButton(cancelLabel, dismiss, null, false, composer, 3072, 4)
                    val confirmLabel = S7.l_2.K(2131886600, composer)
                    composer.Q(682935817)
                    val confirm = onConfirm
                    // The confirm handler is rebuilt when either onConfirm or onDismiss changes,
                    // because ConfirmIntervalAction holds both along with the interval state;
                    // checking only one would leave it holding a stale callback.
                    val changed = composer.f(confirm) or composer.f(dismiss)
                    var confirmAction = composer.G()
                    if (changed || confirmAction === empty) {
                        confirmAction = ConfirmIntervalAction(confirm, dismiss, interval, 0)
                        composer.a0(confirmAction)
                    }
                    val onConfirmClick = confirmAction as Function0<*>
                    composer.p(false)
                    Buttons.ActionButton(confirmLabel, onConfirmClick, null, true, composer, 3072, 4)
                    // These two calls end the buttons row and then the outer column, in that
                    // order.
                    composer.p(true)
                    composer.p(true)
                }
            }
            1 -> {
                val composer = p1 as V.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val modifier = h0.l_2.a
                    val outer = androidx.compose.foundation.layout.a_2.j(modifier, 50f)
                    val background = ColorPalette.panelBackground
                    val small = 8f
                    val card = androidx.compose.foundation.a_2.b(outer, background, I.e_2.a(small))
                    val wide = 16f
                    val padded = androidx.compose.foundation.layout.a_2.m(card, wide, 24f, wide, small)
                    // The node built from C.q_2.e is the parent whose scope, boxScope, later
                    // places BottomActions next to the list column.
                    val box = C.q_2.e(h0.b_2.a, false)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = h0.a_2.d(composer, padded)
                    val factory = G0.i.b
                    composer.U()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    val setMeasurePolicy = G0.i.e
                    V.d_2.U(composer, box, setMeasurePolicy)
                    val setLocals = G0.i.d
                    V.d_2.U(composer, locals, setLocals)
                    val setKeyHash = G0.i.f
                    if (composer.O || composer.G() != keyHash) {
                        t.o_2.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = G0.i.c
                    V.d_2.U(composer, materialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    composer.Q(-1502302375)
                    var remembered = composer.G()
                    val empty = V.l_2.a
                    // The selection state is built from payload with policy V.Q.f only when the
                    // slot is empty; the SelectionUpdate handlers and BoundAction all receive this
                    // state object, and a new payload is ignored while it stays stored.
                    if (remembered === empty) {
                        val policy = V.Q.f
                        remembered = V.d_2.N(payload as Set<*>, policy)
                        composer.a0(remembered)
                    }
                    val selection = remembered as V.X_2<*>
                    composer.p(false)
                    val listModifier = androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, 0.0f, 0.0f, 64f, 7)
                    val column = C.u_2.a(C.j_2.c, h0.b_2.m, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = h0.a_2.d(composer, listModifier)
                    composer.U()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    V.d_2.U(composer, column, setMeasurePolicy)
                    V.d_2.U(composer, columnLocals, setLocals)
                    if (composer.O || composer.G() != columnKeyHash) {
                        t.o_2.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    V.d_2.U(composer, columnMaterialized, setModifier)
                    SharedUtils.TitleText(S7.l_2.K(2131886597, composer), androidx.compose.foundation.layout.c_2.a, 0L, a1.g_2(3),
                            0, 0, composer, 48, 52)
                    C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(modifier, wide))
                    // Each flag is true only when the current set contains every member of its
                    // preset group; e.g. a group {a, b} with selection {a, c} gives false, and an
                    // empty group always gives true.
                    val hasPrimary = (selection.value as Set<*>).containsAll(PresetGroups.primary as Collection<*>)
                    val hasSecondary = (selection.value as Set<*>).containsAll(PresetGroups.secondary as Collection<*>)
                    // SelectionUpdate modes 1 and 2 are the primary and secondary toggle
                    // callbacks, and 3 and 4 are the list's add and remove callbacks. Each is
                    // created once per slot and never rebuilt, since its only input, the selection
                    // state, is itself the stored object.
                    composer.Q(1163259049)
                    var primaryUpdate = composer.G()
                    if (primaryUpdate === empty) {
                        primaryUpdate = SelectionUpdate(selection, 1)
                        composer.a0(primaryUpdate)
                    }
                    val onPrimaryChange = primaryUpdate as Function1<*, *>
                    var secondaryUpdate = t.o_2.f(1163267143, composer, false)
                    if (secondaryUpdate === empty) {
                        secondaryUpdate = SelectionUpdate(selection, 2)
                        composer.a0(secondaryUpdate)
                    }
                    val onSecondaryChange = secondaryUpdate as Function1<*, *>
                    composer.p(false)
                    UiHelpers.PresetToggles(hasPrimary, hasSecondary, onPrimaryChange, onSecondaryChange, composer, 3456)
                    C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(modifier, wide))
                    // The set read here is what SelectionList shows on this pass.
                    val selected = selection.value as Set<*>
                    composer.Q(1163278841)
                    var addUpdate = composer.G()
                    if (addUpdate === empty) {
                        addUpdate = SelectionUpdate(selection, 3)
                        composer.a0(addUpdate)
                    }
                    val onAdd = addUpdate as Function1<*, *>
                    var removeUpdate = t.o_2.f(1163281978, composer, false)
                    if (removeUpdate === empty) {
                        removeUpdate = SelectionUpdate(selection, 4)
                        composer.a0(removeUpdate)
                    }
                    val onRemove = removeUpdate as Function1<*, *>
                    composer.p(false)
                    UiHelpers.SelectionList(selected, onAdd, onRemove, composer, 432)
                    // Ends the list column, so BottomActions is emitted directly inside the box.
                    composer.p(true)
                    composer.Q(-1502257131)
                    val confirm = onConfirm
                    val changed = composer.f(confirm)
                    var confirmAction = composer.G()
                    if (changed || confirmAction === empty) {
                        // BoundAction is rebuilt only when onConfirm changes; it receives the
                        // selection state object, not selection.value, while onDismiss goes to
                        // BottomActions unwrapped.
                        confirmAction = BoundAction(2, confirm, selection)
                        composer.a0(confirmAction)
                    }
                    val onConfirmClick = confirmAction as Function0<*>
                    composer.p(false)
                    val bottom = boxScope.a(h0.b_2.h)
                    UiHelpers.BottomActions(onConfirmClick, onDismiss, bottom, composer, 0)
                    // Ends the box opened for the panel.
                    composer.p(true)
                }
            }
            else -> {
                val composer = p1 as V.p_2
                // This is the inverse of the skip test in the other branches: content is emitted
                // unless the low two bits of p2 equal 2 and composer.x() is true, in which case
                // the else branch calls composer.L().
                if (((p2 as Number).toInt() and 3) != 2 || !composer.x()) {
                    val modifier = h0.l_2.a
                    val fillMax = androidx.compose.foundation.layout.c_2.c
                    // The backdrop handler ForwardingAction(11, onDismiss) is rebuilt whenever
                    // composer.f(onDismiss) reports a change or the slot is empty, so it never
                    // holds an older onDismiss.
                    composer.Q(1329994957)
                    val dismiss = onDismiss
                    val changed = composer.f(dismiss)
                    var dismissAction = composer.G()
                    val empty = V.l_2.a
                    if (changed || dismissAction === empty) {
                        dismissAction = ForwardingAction(11, dismiss)
                        composer.a0(dismissAction)
                    }
                    val onBackdropClick = dismissAction as Function0<*>
                    composer.p(false)
                    // The clickable backdrop modifier is given to the box, which aligns its child
                    // with h0.b_2.h.
                    val backdrop = androidx.compose.foundation.a_2.d(7, fillMax, null, onBackdropClick, false)
                    val box = C.q_2.e(h0.b_2.h, false)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = h0.a_2.d(composer, backdrop)
                    val factory = G0.i.b
                    composer.U()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    val setMeasurePolicy = G0.i.e
                    V.d_2.U(composer, box, setMeasurePolicy)
                    val setLocals = G0.i.d
                    V.d_2.U(composer, locals, setLocals)
                    val setKeyHash = G0.i.f
                    if (composer.O || composer.G() != keyHash) {
                        t.o_2.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = G0.i.c
                    V.d_2.U(composer, materialized, setModifier)
                    composer.Q(-535596335)
                    // The card carries its own handler, StaticAction(15), created once and
                    // distinct from the dismiss action on the backdrop around it.
                    var cardAction = composer.G()
                    if (cardAction === empty) {
                        cardAction = StaticAction(15)
                        composer.a0(cardAction)
                    }
                    val onCardClick = cardAction as Function0<*>
                    composer.p(false)
                    val clickableCard = androidx.compose.foundation.a_2.d(7, modifier, null, onCardClick, false)
                    val background = ColorPalette.cardBackground
                    val corner = 8f
                    val card = androidx.compose.foundation.a_2.b(clickableCard, background, I.e_2.b(corner, corner))
                    val edge = 24f
                    val padded = androidx.compose.foundation.layout.a_2.m(card, edge, 32f, edge, edge)
                    val centered = h0.b_2.n
                    val column = C.u_2.a(C.j_2.c, centered, composer, 48)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = h0.a_2.d(composer, padded)
                    composer.U()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    V.d_2.U(composer, column, setMeasurePolicy)
                    V.d_2.U(composer, columnLocals, setLocals)
                    if (composer.O || composer.G() != columnKeyHash) {
                        t.o_2.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    V.d_2.U(composer, columnMaterialized, setModifier)
                    SharedUtils.HeadingText(S7.l_2.K(2131886531, composer), null, 0L, null, 0, 0, composer, 0, 62)
                    C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(modifier, 16f))
                    composer.Q(127824327)
                    // Rows follow LockCategory.entries in declaration order with NONE filtered
                    // out; e.g. entries NONE, A and B give two rows, A then B.
                    val entries = LockCategory.entries
                    val choices = ArrayList<LockCategory>()
                    for (entry in entries) {
                        if (entry != LockCategory.NONE) {
                            choices.add(entry)
                        }
                    }
                    val iterator = choices.iterator()
                    while (iterator.hasNext()) {
                        val category = iterator.next()
                        val label = category.titleRes
                        // payload is cast on every row; a row is marked only when it equals the
                        // category given to the constructor.
                        val isSelected = payload as LockCategory == category
                        composer.Q(-1040418035)
                        val confirm = onConfirm
                        // Each row's BoundAction(26, onConfirm, category) is rebuilt when
                        // onConfirm or that category changes; every row opens with the same key,
                        // -1040418035.
                        val changedChoice = composer.f(confirm) or composer.f(category)
                        var selectAction = composer.G()
                        if (changedChoice || selectAction === empty) {
                            selectAction = BoundAction(26, confirm, category)
                            composer.a0(selectAction)
                        }
                        val onSelect = selectAction as Function0<*>
                        composer.p(false)
                        Controls.OptionRow(label, isSelected, onSelect, null, composer, 0)
                        // A 24f spacer follows every row, including the last.
                        C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(modifier, edge))
                    }
                    // p(false) ends the Q(127824327) call around the rows; the two p(true) calls
                    // end the card column and then the backdrop box.
                    composer.p(false)
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.L()
                }
            }
        }
    }
}

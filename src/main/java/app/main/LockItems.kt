package app.main

import D.e_2
import D.h_2
import V.p_2
import app.model.serial.LockCategory
import app.valtalor.IndexedItemLambda
import app.valtalor.LockItemRenderer
import pony.tothemoon.R
import pony.tothemoon.core.model.ReservedLock
import runtime.UiComposer
import ui.UiModifier

/**
 * One group of the reserved-lock list (LockListContent): a card per lock, keyed by its id, drawn by
 * LockItemRenderer; [selected] are the locks picked for deletion, [editable] shows the pick.
 */
internal fun addDayItems(
    scope: h_2, locks: List<ReservedLock>, selected: List<ReservedLock>, filter: LockCategory, editable: Boolean,
    onOpen: (ReservedLock) -> Unit, onPick: (ReservedLock, Boolean) -> Unit, onSwitch: (ReservedLock, Boolean) -> Unit,
    onLocked: () -> Unit,
) = scope.a.b(
    locks.size,
    e_2({ index: Int -> locks[index].id }, IndexedItemLambda(0, locks),
        d0.a_2(-1149207652, LockItemRenderer(locks, filter, editable, selected, onOpen, onPick, onSwitch, onLocked), true)),
)

/**
 * A reserved lock's card: its hours and days, its switch ([onDelete] takes the new state), edit
 * ([onRemove] opens it; a lock that prevent-edit keeps, not [isActive], calls [onSchedule]) and,
 * where [isEditable], the pick for deletion ([onEdit] takes the new pick).
 */
internal fun LockItem(
    lock: ReservedLock, isActive: Boolean, isEditable: Boolean, isSelected: Boolean, onRemove: () -> Unit,
    onEdit: (Boolean) -> Unit, onDelete: (Boolean) -> Unit, onSchedule: () -> Unit, composer: UiComposer, changed: Int,
) {
    composer.startRestartGroup(-1149207651)
    val context = composer.host.context
    composer.startReusableNode()
    if (composer.inserting) composer.createNode(null) else composer.useNode()
    composer.emitText(context.getString(R.string.reserved_lock_time, lock.startHour, lock.startMinute, lock.endHour, lock.endMinute), null)
    UiHelpers.DaysSummary(lock.daysOfWeek, false, composer as p_2, 0)
    h4.i.f(lock.isEnabled, { onDelete(it) }, true, true, composer, 0, 0)
    if (!isActive) composer.emitText(context.getString(R.string.prevent_edit_title), null)
    composer.emitText(context.getString(R.string.reserved_lock_edit), UiModifier { if (isActive) onRemove() else onSchedule() })
    if (isEditable) {
        composer.emitText(context.getString(if (isSelected) R.string.reserved_lock_picked else R.string.reserved_lock_pick),
            UiModifier { onEdit(!isSelected) })
    }
    composer.end(true)
    composer.endRestartGroup()
}

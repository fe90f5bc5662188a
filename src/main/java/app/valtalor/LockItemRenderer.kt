/*
 * Each call builds a change mask for the item and the index, and may skip the whole card.
 * Otherwise it computes the card's flags and reuses the remembered callbacks, then hands
 * everything to LockItem. Every startReplaceableGroup is paired with an endReplaceableGroup in the
 * same order, which keeps the slot layout stable between recompositions.
 */
package app.valtalor

import D.b_2 as LazyItemScope
import runtime.UiComposer as Composer
import app.launcher.ReservedLockAction
import app.main.LockItem
import app.model.serial.LockCategory
import app.ui.util.elapsedSince
import kotlinx.datetime.toInstant
import pony.tothemoon.core.model.ReservedLock

/**
 * Отрисовка одной карточки блока в LazyColumn списка расписания.
 *
 * Внутри рендера:
 * - вычисляется isActive по фильтру, числу часов из elapsedSince и флагу включения,
 * - создаются лямбды onRemove/onEdit/onDelete через remember(lock, callback),
 * - LockItem получает все параметры состояния и событийные лямбды.
 *
 * ## EN
 * Renders a single lock card in the LazyColumn of the schedule list.
 *
 * ## UA
 * Рендерить одну картку блокування у LazyColumn списку розкладу.
 */
internal class LockItemRenderer(
    private val locks: List<ReservedLock>,
    private val filter: LockCategory,
    private val isEditable: Boolean,
    private val selectedLocks: List<ReservedLock>,
    private val onRemove: (ReservedLock) -> Unit,
    private val onEdit: (ReservedLock, Boolean) -> Unit,
    private val onDelete: (ReservedLock, Boolean) -> Unit,
    private val onSchedule: () -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var flags = changed
        // When bits 1–2 are empty the item's state is unknown, so it is filled in as 4 if the item
        // changed and 2 if not. The index is handled the same way below, using 32 and 16.
        if ((changed and 6) == 0) {
            flags = changed or if (composer.changed(item)) 4 else 2
        }
        if ((flags and 48) == 0) {
            flags = flags or if (composer.changed(index)) 32 else 16
        }
        // The mask 147 covers bits 0, 1, 4 and 7. Skipping needs 146, so bit 128 must already come
        // in changed. Starting from 0, flags become 18, and the card is always drawn.
        if ((flags and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // An index outside locks throws IndexOutOfBoundsException.
            val lock = locks[index]
            composer.startReplaceableGroup(-89101894)
            // A card is active if the filter is NONE, or if the whole hours elapsed since its next
            // trigger time reach filter.hours, or if the lock is disabled. For example, with 24
            // required hours, 30 elapsed hours count as active.
            val isActive = filter == LockCategory.NONE ||
                elapsedSince(lock.nextTriggerTime.toInstant(lock.timeZone)).inWholeHours >= filter.hours ||
                !lock.isEnabled
            val isSelected = selectedLocks.contains(lock)
            composer.startReplaceableGroup(-279959207)
            val onRemoveHandler = onRemove
            // The lambda is rebuilt when the handler changes or the lock is a different instance.
            // On first composition rememberedValue is Empty, so it is built then too.
            val removeKey = composer.changed(onRemoveHandler) or composer.changedInstance(lock)
            var removeLambda = composer.rememberedValue()
            if (removeKey || removeLambda == Composer.Empty) {
                removeLambda = ReservedLockAction(onRemoveHandler, lock, 2)
                composer.updateRememberedValue(removeLambda)
            }
            val onRemoveLambda = removeLambda as () -> Unit
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-279957439)
            val onEditHandler = onEdit
            val editKey = composer.changed(onEditHandler) or composer.changedInstance(lock)
            var editLambda = composer.rememberedValue()
            if (editKey || editLambda == Composer.Empty) {
                // Edit and delete share LockCallback and differ only in kind, 0 or 1.
                editLambda = LockCallback(onEditHandler, lock, 0)
                composer.updateRememberedValue(editLambda)
            }
            val onEditLambda = editLambda as (Boolean) -> Unit
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-279955423)
            val onDeleteHandler = onDelete
            val deleteKey = composer.changed(onDeleteHandler) or composer.changedInstance(lock)
            var deleteLambda = composer.rememberedValue()
            if (deleteKey || deleteLambda == Composer.Empty) {
                deleteLambda = LockCallback(onDeleteHandler, lock, 1)
                composer.updateRememberedValue(deleteLambda)
            }
            val onDeleteLambda = deleteLambda as (Boolean) -> Unit
            composer.endReplaceableGroup()
            // Passing changed = 0 gives LockItem no information about which arguments are
            // unchanged.
            LockItem(
                lock = lock,
                isActive = isActive,
                isEditable = isEditable,
                isSelected = isSelected,
                onRemove = onRemoveLambda,
                onEdit = onEditLambda,
                onDelete = onDeleteLambda,
                onSchedule = onSchedule,
                composer = composer,
                changed = 0,
            )
            composer.endReplaceableGroup()
        }
    }
}

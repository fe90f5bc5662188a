/*
 * Builds the schedule list's lazy items. An optional header comes first, then the enabled locks,
 * then the disabled ones, with each group added through addDayItems. The two groups get their own
 * toggle handler and list-state callback, so a sync coroutine is launched for enabled rows and a
 * refresh coroutine for disabled rows.
 */
package app.valtalor

import app.alarm.ListStateCallback
import app.main.addDayItems
import app.model.serial.LockCategory
import D.C_2
import D.h_2 as LazyListScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import pony.tothemoon.core.model.ReservedLock

/**
 * Содержимое [LazyColumn] экрана расписания с разделением на активные и неактивные блоки.
 */
internal class LockListContent(
    private val showHeader: Boolean,
    private val locks: List<ReservedLock>,
    private val allowedLocks: List<ReservedLock>,
    private val filter: LockCategory,
    private val showAll: Boolean,
    private val onSelect: (ReservedLock) -> Unit,
    private val onAction: (ReservedLock, Boolean) -> Unit,
    private val onConfirm: () -> Unit,
    private val scope: CoroutineScope,
    private val onToggle: (ReservedLock, Boolean) -> Unit,
    private val resources: C_2,
    private val listState: MutableState<Int>,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        if (showHeader) {
            // The header appears only when showHeader is true, and it renders onConfirm through
            // the padded variant, kind 0.
            LazyListScope.p(lazyListScope, d0.a_2(-28737705, LockItemContent(0, onConfirm), true))
        }

        val enabled = ArrayList<ReservedLock>()
        val disabled = ArrayList<ReservedLock>()

        // The split keeps the original order within each group. An empty locks list still passes
        // two empty lists onward.
        for (lock in locks) {
            if (lock.isEnabled) {
                enabled += lock
            } else {
                disabled += lock
            }
        }

        // The enabled group is added first, so its items come before the disabled ones.
        addDayItems(
            lazyListScope, enabled, allowedLocks, filter, showAll, onSelect, onAction,
            ReservedLockHandler(0, scope, onToggle, resources),
            ListStateCallback(listState, 11),
        )

        // Handler kind 1 launches refreshSchedule, whereas kind 0 above launches syncSchedule.
        addDayItems(
            lazyListScope, disabled, allowedLocks, filter, showAll, onSelect, onAction,
            ReservedLockHandler(1, scope, onToggle, resources),
            ListStateCallback(listState, 13),
        )
    }
}

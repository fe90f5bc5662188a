package app.valtalor

import D.C_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pony.tothemoon.core.model.ReservedLock

/**
 * ## RU
 * Обработчик переключения плановой блокировки: запускает корутину над [store]
 * и передаёт блокировку с флагом в [onLockChanged].
 *
 * ## EN
 * Toggle handler for a scheduled reserved lock: launches a coroutine on [store]
 * and forwards the lock and flag to [onLockChanged].
 *
 * ## UA
 * Обробник перемикання планового блокування: запускає корутину над [store]
 * і передає блокування з прапорцем до [onLockChanged].
 */
internal class ReservedLockHandler(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val onLockChanged: (ReservedLock, Boolean) -> Unit,
    private val store: C_2,
) : (ReservedLock, Boolean) -> Unit {
    /**
     * The store work is launched and not awaited, so onLockChanged runs right away, before that
     * coroutine has finished.
     */
    override fun invoke(lock: ReservedLock, enabled: Boolean) {
        // Kind 0 (enabled group) runs syncSchedule and any other kind runs refreshSchedule. Both
        // call C_2.f with the same store.
        when (kind) {
            0 -> scope.launch { syncSchedule(store) }
            else -> scope.launch { refreshSchedule(store) }
        }
        onLockChanged(lock, enabled)
    }
}

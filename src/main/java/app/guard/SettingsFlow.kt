/*
 * Flow whose kind fixes both the source type and the SettingFlowMapper kind used to wrap the
 * downstream collector. The source is stored as Any and cast only at collect time, so a source
 * that does not match its kind fails with ClassCastException when collected. Kind 2 instead runs a
 * stored block against the collector.
 */
package app.guard

import app.lock.ReservedLockFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

internal class SettingsFlow : Flow<Any?> {
    private val kind: Int
    private val source: Any

    constructor(source: Flow<*>, kind: Int) {
        this.kind = kind
        this.source = source
    }

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
        // The block constructor always uses kind 2, the only branch that runs a block.
        kind = 2
        source = block
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0-> {
                (source as LockedAppsFlowSource).collect(SettingFlowMapper(collector, 0))

            }
            1-> {
                (source as E7.K_2).collect(SettingFlowMapper(collector, 1))

            }
            2-> {
                // Runs the block against a checked collector that is released afterwards
                @Suppress("UNCHECKED_CAST")
                val block = source as suspend FlowCollector<Any?>.() -> Unit
                val safeCollector = K9.B_2(collector, coroutineContext)
                try {
                    block(safeCollector)
                } finally {
                    safeCollector.l()
                }

            }
            // Kind 3 shares the E7.K_2 source type with kind 1 but maps with SettingFlowMapper
            // kind 2, not 3.
            3-> {
                (source as E7.K_2).collect(SettingFlowMapper(collector, 2))

            }
            4-> {
                (source as ReservedLockFlow).collect(SettingFlowMapper(collector, 4))

            }
            else -> {
                (source as J9.Y_2).collect(SettingFlowMapper(collector, 5))

            }
        }

    }
}

/*
 * Invoked with a NavGraphBuilder, it builds content for the routes immediately_lock, reserved_lock
 * and setting from the constructor callbacks. It passes each one, wrapped by d0.a_2, to S7.l_2.o
 * together with the builder.
 */
package app.settings.lock

import androidx.navigation.NavGraphBuilder
import app.model.serial.LockMode
import pony.tothemoon.core.model.ReservedLock
import pony.tothemoon.core.model.TimerInfo

class AppNavGraph(
    private val navigate: (String) -> Unit,
    private val onBack: () -> Unit,
    private val onLock: (TimerInfo) -> Unit,
    private val onReserved: (ReservedLock?, LockMode) -> Unit,
    private val onSetting: () -> Unit,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit
) : (NavGraphBuilder) -> Unit {

    override fun invoke(nav: NavGraphBuilder) {
        val immediatelyLock = DestinationScreen(navigate, onBack, onLock)
        S7.l_2.o(nav, "immediately_lock", null, d0.a_2(-775410896, immediatelyLock, true), 254)

        // This is kind 0 of ScreenContent; onReserved and navigate fill its two untyped slots and
        // are cast back there.
        val reservedLock = ScreenContent(0, onReserved, navigate)
        S7.l_2.o(nav, "reserved_lock", null, d0.a_2(-162011801, reservedLock, true), 254)

        val setting = SettingScreenContent(onSetting, onCancel, onConfirm, navigate)
        S7.l_2.o(nav, "setting", null, d0.a_2(-104029528, setting, true), 254)
    }
}

/*
 * Packs two UI toggle callbacks into one function object; the constructor used fixes kind and what
 * the four stored slots hold. Kind 0 turns device-admin status on by launching the system
 * add-admin request, or off by removing the admin and clearing the state. Kind 1 adds or removes
 * an app in the picker's selection, refusing a fourth app unless the unlimited state is true.
 */
package app.admin

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.apppicker.AppPickerViewModel
import app.apppicker.AppSelectionState
import app.apppicker.LockTarget
import pony.tothemoon.core.model.AppInfo

class ToggleAction private constructor(
    val kind: Int,
    val sourceState: Any?,
    val holder: Any?,
    val valueState: MutableState<in Boolean>,
    val target: Any?,
) : (Any?) -> Any? {

    /**
     * Kind 0: sourceState is the launcher, holder the nullable policy manager, target the admin
     * component.
     */
    constructor(
        launcher: ActivityResultLauncher<Intent>,
        devicePolicyManager: DevicePolicyManager?,
        componentName: ComponentName,
        adminState: MutableState<in Boolean>,
    ) : this(
        kind = 0,
        sourceState = launcher,
        holder = devicePolicyManager,
        valueState = adminState,
        target = componentName,
    )

    /**
     * Kind 1: sourceState is the selection captured here, valueState the unlimited flag, target
     * the limit-reached flag.
     */
    constructor(
        selection: LockTarget,
        viewModel: AppPickerViewModel,
        unlimitedState: MutableState<in Boolean>,
        limitReachedState: MutableState<in Boolean>,
    ) : this(
        kind = 1,
        sourceState = selection,
        holder = viewModel,
        valueState = unlimitedState,
        target = limitReachedState,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // arg must be a Boolean; the true branch leaves valueState unchanged.
            val isActive = arg as Boolean
            val componentName = target as ComponentName
            if (isActive) {
                val launcher = sourceState as ActivityResultLauncher<Intent>
                val intent = Intent("android.app.action.ADD_DEVICE_ADMIN")
                intent.putExtra("android.app.extra.DEVICE_ADMIN", componentName)
                launcher.launch(intent)
            } else {
                // With no policy manager, removal is skipped but the state is still set to false.
                val devicePolicyManager = holder as DevicePolicyManager?
                devicePolicyManager?.removeActiveAdmin(componentName)
                valueState.value = false
            }
            Unit
        }
        else -> {
            val app = arg as AppInfo
            // The cap uses the selection captured at construction, not the view model's current
            // state. Example: with three apps selected, tapping a new app sets limit-reached and
            // changes nothing, while tapping one of the three removes it.
            val newState =
                if (!(valueState.value as Boolean)) (sourceState as AppSelectionState) else null
            if (
                newState != null &&
                newState.selectedApps.size >= 3 &&
                (!newState.selectedApps.contains(app))
            ) {
                (target as MutableState<in Boolean>).value = true
            } else {
                val viewModel = holder as AppPickerViewModel
                val currentState = viewModel.state
                // A view-model state that is not an AppSelectionState is written back unchanged.
                val newState2 = if (currentState !is AppSelectionState) {
                    currentState
                } else {
                    val currentSelectedApps = currentState.selectedApps
                    currentState.copy(
                        selectedApps = if (currentState.selectedApps.contains(app)) {
                            currentSelectedApps - app
                        } else {
                            currentSelectedApps + app
                        }
                    )
                }
                viewModel.state = newState2
            }
            Unit
        }
    }
}

package app.setup

import android.content.Context
import androidx.compose.runtime.MutableState
import app.permission2.PermissionActionHandler
import app.util.PermissionSteps
import pony.tothemoon.R

/**
 * The permission page's first step, display over other apps, as the content of its cross-fade
 * (the usage-access step's twin, app.permission2.usageAccessStepContent): always active, done once
 * [granted]; its button opens the overlay settings (PermissionActionHandler kind 1).
 */
class OverlayStepContent(private val context: Context, private val granted: MutableState<Boolean>) : (Boolean, V.p_2, Int) -> Unit {
    override fun invoke(shown: Boolean, composer: V.p_2, changed: Int) {
        val title = S7.l_2.K(R.string.onboarding_permission_overlay, composer)
        val description = S7.l_2.K(R.string.onboarding_permission_overlay_description, composer)
        val onClick = composer.remember(-1718042211, context) { PermissionActionHandler(context, 1) }
        val modifier = androidx.compose.foundation.layout.a_2.n(h0.l_2.a, 0f, 0f, 0f, 32f, 7)
        PermissionSteps.StepItem(1, title, description, granted.value, true, onClick, modifier, composer, 0, 0)
    }
}

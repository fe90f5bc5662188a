/*
 * Builds the composable content for the usage-access step, which draws a StepItem for step 2 with
 * the lock-success title and subtitle strings and the current granted and enabled values.
 */
package app.permission2

import android.content.Context
import androidx.compose.runtime.MutableState
import V.p_2
import pony.tothemoon.R
import app.util.PermissionSteps as AppUtils

fun usageAccessStepContent(
    hideWhenShown: Boolean,
    context: Context,
    granted: MutableState<Boolean>,
    enabled: MutableState<Boolean>
): (Boolean, p_2, Int) -> Unit = { shown, composer, _ ->
    // The step is only hidden when both flags are set
    if (!shown || !hideWhenShown) {
        val title = S7.l_2.K(R.string.title_lock_success, composer)
        val subtitle = S7.l_2.K(R.string.subtitle_lock_success, composer)
        // Keyed on context, so recompositions reuse the same type-2 handler, which opens
        // usage-access settings.
        val onClick = composer.remember(-1497425393, context) { PermissionActionHandler(context, 2) }
        AppUtils.StepItem(
            2,
            title,
            subtitle,
            granted.value,
            enabled.value,
            onClick,
            androidx.compose.foundation.layout.a_2.n(h0.l_2.a, 0f, 0f, 0f, 32f, 7),
            composer,
            0,
            0
        )
    }
}

// reservedLockCardContent, moved unchanged out of ReservedLockCard.kt: a reserved-lock card written
// for real Compose and for another ReservedLock model; not in the build (see README).
package app.permission2

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.main.UiHelpers
import app.ui.helpers.ChipList
import app.ui.helpers.StatusString
import app.ui.helpers.TitleString
import app.ui.helpers.ToggleSwitch
import app.ui.shared.SharedUtils
import app.ui.theme.ColorPalette
import app.util.AppUtils
import pony.tothemoon.core.model.ReservedLock

/**
 * Returns the card body as a lambda instead of drawing it, so the caller places it in a
 * ColumnScope slot; enabled hides nothing, it only dims the texts and decides where a switch click
 * goes.
 */
fun reservedLockCardContent(
    lock: ReservedLock,
    enabled: Boolean,
    onToggle: (Boolean) -> Unit,
    onDisabledClick: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(12.dp)) {
        // Only silent locks get this label above the title; like the title, it drops to 0.4 alpha
        // when the card is disabled, for example 1.0 to 0.4.
        if (lock.isSilent) {
            StatusString(
                SharedUtils.getStringRes(R.string.label_silent_lock),
                color = ColorPalette.pinkHighlight.copy(alpha = if (enabled) 1.0f else 0.4f)
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            TitleString(
                lock.name,
                Modifier.weight(1f),
                ColorPalette.pureWhite.copy(alpha = if (enabled) 1.0f else 0.4f)
            )
            // Kept across recompositions until enabled, onToggle or onDisabledClick changes; on a
            // disabled card every click goes to onDisabledClick and onToggle never runs.
            val onCheckedChange = remember(enabled, onToggle, onDisabledClick) {
                { checked: Boolean -> if (enabled) onToggle(checked) else onDisabledClick() }
            }
            // The switch shows the stored lock.isEnabled, not the value just clicked, so it flips
            // only after the caller hands in an updated lock.
            ToggleSwitch(
                checked = lock.isEnabled,
                onCheckedChange = onCheckedChange,
                enabled = enabled
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The schedule row always shows and gets the same enabled flag as the title and switch.
        UiHelpers.LockTimeInfo(lock.schedule, enabled)
        val repeatDays = lock.repeatDays
        // An empty set skips both the spacer and the chips, so the card ends at the schedule row.
        if (repeatDays.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
            ChipList(repeatDays.toList())
        }
    }
}

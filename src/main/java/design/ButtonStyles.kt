package design

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Button heights. */
enum class ButtonSize(val height: Dp) { LARGE(56.dp), XSMALL(32.dp) }

/** Button colour roles. */
enum class ButtonVariant { PRIMARY, NONE }

/** Filled, or tinted at 20% (FILL_20). */
enum class ButtonStyle { FILL, FILL_20 }

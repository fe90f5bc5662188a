package design

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Button heights. */
enum class ButtonSize(val height: Dp) { LARGE(56.dp) }

/** Button colour roles. */
enum class ButtonVariant { PRIMARY, NONE }

/** Filled or outlined buttons. */
enum class ButtonStyle { FILL }

package theme

import androidx.compose.ui.graphics.Color

/** Colour of ordinary text. */
val TextPrimary = Color(0xFF1B1B1F)

/** Colour of text that stands out. */
val TextAccent = Color(0xFFE8590C)

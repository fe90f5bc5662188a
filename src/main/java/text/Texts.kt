package text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A screen's title. */
@Composable
fun TitleText(text: String, color: Color) = Text(text, color = color, style = MaterialTheme.typography.titleLarge)

/** Body copy. */
@Composable
fun BodyText(text: String) = Text(text, style = MaterialTheme.typography.bodyMedium)

/** A short line that stands out, such as a countdown. */
@Composable
fun HighlightText(text: String, color: Color) = Text(text, color = color, style = MaterialTheme.typography.headlineMedium)

package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import design.ButtonSize
import design.ButtonStyle
import design.ButtonVariant

/** The app's full-width button (filled, in the primary colour). */
@Composable
fun AppButton(
    text: String,
    size: ButtonSize,
    variant: ButtonVariant,
    style: ButtonStyle,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Button(onClick, modifier.fillMaxWidth().height(size.height)) { Text(text) }
}

/** A button that looks like a link. */
@Composable
fun LinkButton(text: String, onClick: () -> Unit) {
    TextButton(onClick) { Text(text) }
}

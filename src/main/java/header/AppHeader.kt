package header

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pony.tothemoon.R

/** The top of a screen, holding [content]. */
@Composable
fun AppHeader(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier) { content() }
}

/** The app's name, marked for premium users. */
@Composable
fun AppLogo(isPremium: Boolean) {
    val name = stringResource(R.string.app_name)
    Text(if (isPremium) "$name Premium" else name, style = MaterialTheme.typography.headlineSmall)
}

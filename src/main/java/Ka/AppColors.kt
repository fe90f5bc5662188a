package Ka

import androidx.compose.ui.graphics.Color

/** The app's colours, as packed Compose colour values. */
object AppColors {
    @JvmField val surface = Color(0xFFFFFFFF).value.toLong()
    @JvmField val title = Color(0xFF1B1C1D).value.toLong()
    @JvmField val progress = Color(0xFF3D5AFE).value.toLong()
    @JvmField val progressTrack = Color(0xFFE0E0E0).value.toLong()
}

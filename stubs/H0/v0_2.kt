// R8's name for compose-ui's LocalFocusManager (`H0.v0_2.g`); the stand-in composer answers it with
// a focus manager (`m0.g_2`).
package H0

object v0_2 {
    @JvmField val g: Any = androidx.compose.ui.platform.LocalFocusManager
}

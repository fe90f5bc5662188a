// An invented name for the Compose runtime's restart helpers (`updateChangedFlags`): an alias.
package app.compose.state2

object ComposeRuntime {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = V.d_2.Y(flags)
}

// Stand-in for androidx.compose.ui.Modifier on this host: a chain that only keeps what the
// renderer uses, a click handler. Every modifier value is an h0.o_2, R8's name for Modifier.
package ui

open class UiModifier(val onClick: (() -> Any?)? = null) {
    fun then(other: UiModifier): h0.o_2 = h0.o_2(other.onClick ?: onClick)
}

// Stand-in for androidx.compose.ui.text.style.TextAlign on this host (R8's name `a1.g_2`).
package a1

class g_2(val value: Int)

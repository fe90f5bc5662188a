// Stand-in for androidx.compose.foundation.shape on this host: R8's name for
// RoundedCornerShape(size) (`e_2.a`).
package I

object e_2 {
    @JvmStatic fun a(size: Number): Any = size
}

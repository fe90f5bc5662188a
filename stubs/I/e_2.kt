// Stand-in for androidx.compose.foundation.shape on this host: R8's name for
// RoundedCornerShape(size) (`e_2.a`) and RoundedCornerShape(x, y) (`e_2.b`).
package I

object e_2 {
    @JvmStatic fun a(size: Number): Any = size
    @JvmStatic fun b(x: Number, y: Number): Any = x
}

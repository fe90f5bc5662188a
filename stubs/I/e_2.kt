// Stand-in for androidx.compose.foundation.shape on this host: R8's name for
// RoundedCornerShape(size) (`e_2.a`, `e_2.b`).
package I

object e_2 {
    @JvmStatic fun a(size: Number): Any = size
    /** RoundedCornerShape(topStart, topEnd) with the other corners square */
    @JvmStatic fun b(topStart: Number, topEnd: Number): Any = topStart
}

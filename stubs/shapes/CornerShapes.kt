// Stand-in for compose-foundation's RoundedCornerShape under an invented name (`CornerShapes.rounded`):
// shapes are not drawn here.
package shapes

object CornerShapes {
    @JvmStatic fun rounded(size: Number): Any = I.e_2.a(size)
}

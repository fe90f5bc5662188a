// Stand-in for androidx.compose.ui.res's painterResource under R8's name (`E4.b_2.y0`): images
// are not drawn here, so the painter is the resource id.
package E4

object b_2 {
    @JvmStatic fun y0(id: Int, composer: V.p_2, changed: Int): Any = id
}

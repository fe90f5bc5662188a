// Stand-in for androidx.compose.foundation.layout on this host: R8's names for Modifier.padding
// (`a_2.j`, `a_2.i` with PaddingValues), Modifier.height (`c_2.h`), fillMaxWidth (`c_2.a`) and fillMaxSize (`c_2.c`). Sizes are not laid out here.
package androidx.compose.foundation.layout

import h0.o_2

object a_2 {
    /** PaddingValues(horizontal, vertical) with default flags (`a`): padding is not laid out here. */
    @JvmStatic fun a(defaults: Int, horizontal: Float): Any = horizontal

    /** padding(horizontal, vertical) with default flags, padding(start, top, end, bottom) with default flags, padding(horizontal, vertical) */
    @JvmStatic fun l(modifier: o_2, horizontal: Float, vertical: Float, defaults: Int): o_2 = modifier
    @JvmStatic fun m(modifier: o_2, start: Float, top: Float, end: Float, bottom: Float): o_2 = modifier
    @JvmStatic fun n(modifier: o_2, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): o_2 = modifier
    @JvmStatic fun k(modifier: o_2, horizontal: Float, vertical: Float): o_2 = modifier
    @JvmStatic fun j(modifier: o_2, all: Number): o_2 = modifier
    @JvmStatic fun i(modifier: o_2, padding: PaddingValues): o_2 = modifier
    /** offset(x, y) on the companion */
    @JvmStatic fun h(x: Float, y: Float, defaults: Int): o_2 = o_2()
}

object c_2 {
    @JvmField val a = o_2()
    @JvmField val c = o_2()
    @JvmStatic fun h(modifier: o_2, height: Number): o_2 = modifier
    /** Modifier.size(width, height) */
    @JvmStatic fun i(modifier: o_2, width: Number, height: Number): o_2 = modifier
    /** Modifier.width on the companion */
    @JvmStatic fun k(width: Number): o_2 = o_2()
}

/** BoxScopeInstance (`b_2.a`) and its align (`a`). */
class b_2 {
    fun a(alignment: h0.e_2): o_2 = o_2()

    companion object {
        @JvmField val a = b_2()
    }
}

// Stand-in for androidx.compose.foundation on this host: R8's name for Modifier.background
// (`a_2.b`). Nothing is drawn here.
package androidx.compose.foundation

import h0.o_2

object a_2 {
    @JvmStatic fun b(modifier: o_2, color: Long, shape: Any?): o_2 = modifier
}

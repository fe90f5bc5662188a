// Stand-in for androidx.compose.foundation on this host: R8's names for Modifier.background
// (`a_2.b`, nothing is drawn here) and Modifier.clickable (`a_2.d`: mask, modifier, label,
// onClick, and a flag the call sites pass).
package androidx.compose.foundation

import h0.o_2

object a_2 {
    @JvmStatic fun b(modifier: o_2, color: Long, shape: Any?): o_2 = modifier
    @JvmStatic fun d(mask: Int, modifier: o_2?, label: Any?, onClick: Function0<*>, flag: Boolean): o_2 = (modifier ?: o_2()).then(o_2(onClick))
}

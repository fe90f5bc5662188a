// Stand-in for androidx.compose.foundation's horizontal scroll element under R8's name
// (`androidx.compose.foundation.e_2`): a Row of the stand-in is not scrolled, so it adds nothing.
package androidx.compose.foundation

fun e_2(state: Any?, reverse: Boolean, fling: Any?, horizontal: Boolean, overscroll: Boolean): h0.o_2 = h0.o_2()

// Stand-in for material3's HorizontalDivider (`S.S_2.c`): a line is not drawn here.
package S

object S_2 {
    @JvmStatic fun c(modifier: h0.o_2?, thickness: Number, color: Long, composer: V.p_2, changed: Int, defaults: Int) {}
}

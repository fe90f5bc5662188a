// Stand-in for compose-foundation's ColumnScope (`C.x_2.a`, weight(1f)): weight is not laid out here.
package C

object x_2 {
    @JvmStatic fun a(modifier: h0.o_2): h0.o_2 = modifier
}

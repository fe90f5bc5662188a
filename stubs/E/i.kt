// Stand-in for compose-foundation's lazy grid on this host: R8's name for LazyGridScopeImpl (`E.i`).
// `b` is its interval list (`b.b(count, interval)` = addInterval) and `p` its item(span, content):
// the grid's content is recorded, one interval per call, and LazyVerticalGrid (`q4.d_2.b`) draws it.
package E

class i {
    class Intervals {
        val list = ArrayList<Pair<Int, g_2>>()
        fun b(count: Int, interval: g_2) { list.add(count to interval) }
    }

    @JvmField val b = Intervals()

    companion object {
        @JvmStatic fun p(scope: i, span: Any?, content: Any?) = scope.b.b(1, g_2(null, span, null, runtime.LazyItems.single(content)))
    }
}

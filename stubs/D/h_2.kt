// Stand-in for compose-foundation's lazy list on this host: R8's name for LazyListScopeImpl (`D.h_2`).
// `a` is its interval list (`a.b(count, interval)` = addInterval) and `p` its item(content): the
// list's content is recorded, one interval per call, and LazyColumn (`w9.a_2.j`) draws it.
package D

import runtime.LazyItems

class h_2 {
    class Intervals {
        val list = ArrayList<LazyItems.Interval>()
        @Suppress("UNCHECKED_CAST")
        fun b(count: Int, interval: e_2) { list.add(LazyItems.Interval(count, interval.key as ((Int) -> Any?)?, interval.item)) }
    }

    @JvmField val a = Intervals()

    companion object {
        @JvmStatic fun p(scope: h_2, content: Any?) = scope.a.b(1, e_2(null, null, LazyItems.single(content)))
    }
}

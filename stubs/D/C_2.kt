// Stand-in for compose-foundation's lazy list on this host: R8's name for LazyListState (`D.C_2`).
// Every item is drawn, so the state only keeps the first visible index; `f` scrolls to the top.
package D

class C_2(@JvmField var firstVisibleItemIndex: Int = 0) {
    companion object {
        @JvmStatic suspend fun f(state: C_2) { state.firstVisibleItemIndex = 0 }
    }
}

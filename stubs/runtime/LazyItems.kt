// Stand-in for compose-foundation's lazy layouts on this host: what LazyColumn and LazyVerticalGrid
// (`w9.a_2.j`, `q4.d_2.b`) do with the content their scopes (`D.h_2`, `E.i`) recorded. Every item
// is composed, in order, as a row of one layout node, in a group of its own keyed by the item's
// key (or its index), so an item's remembered state follows its key.
package runtime

object LazyItems {
    /** One interval: [count] items, [key] of an index (or null), [item] (scope, index, composer, changed). */
    class Interval(val count: Int, val key: ((Int) -> Any?)?, val item: Any?)

    @Suppress("UNCHECKED_CAST")
    fun draw(composer: UiComposer, modifier: Any?, itemScope: Any?, intervals: List<Interval>) {
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(null) else composer.useNode()
        composer.apply(modifier, null)
        for (interval in intervals) {
            for (index in 0 until interval.count) {
                composer.startGroup((interval.key?.invoke(index) ?: index).hashCode())
                // A composable lambda is a 2-, 3- and 4-argument function, which a cast to a function
                // type would take for its first arity, so it is called as itself.
                val item = interval.item
                if (item is d0.a_2) item.invoke(itemScope, index, composer, 0)
                else (item as (Any?, Any?, Any?, Any?) -> Any?).invoke(itemScope, index, composer, 0)
                composer.endGroup()
            }
        }
        composer.end(true)
    }

    /** LazyColumn: the content builds a `D.h_2` scope; its items are drawn in order as rows. */
    @Suppress("UNCHECKED_CAST")
    fun column(modifier: Any?, content: Function1<*, *>, composer: UiComposer) {
        val scope = D.h_2()
        (content as (D.h_2) -> Any?).invoke(scope)
        draw(composer, modifier, D.b_2, scope.a.list)
    }

    /** A single item (`item { }`): its content takes the item scope, the composer and changed flags. */
    @Suppress("UNCHECKED_CAST")
    fun single(content: Any?): (Any?, Any?, Any?, Any?) -> Any? =
        { scope, _, composer, changed ->
            if (content is d0.a_2) content.invoke(scope, composer, changed)
            else (content as (Any?, Any?, Any?) -> Any?).invoke(scope, composer, changed)
        }
}

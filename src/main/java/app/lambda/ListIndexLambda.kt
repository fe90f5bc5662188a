package app.lambda

/** The key of a list's item at an index: [key] of that item. */
class ListIndexLambda(val kind: Int, val key: (Any?) -> Any?, val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(list[index])
}

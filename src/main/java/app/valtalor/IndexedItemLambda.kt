package app.valtalor

/**
 * Обращается к элементу списка по индексу и возвращает null.
 */
internal class IndexedItemLambda(
    private val kind: Int,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is read but not used. An index outside the list throws
        // IndexOutOfBoundsException before null is returned.
        items[index]
        return null
    }
}

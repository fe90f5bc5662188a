// Invented names for the Kotlin collection operators `list - element` and `list + element`: aliases.
package app.helpers

object ListOps {
    @JvmStatic fun <T> withoutElement(element: T, list: List<T>): List<T> = list - element
    @JvmStatic fun <T> withElement(list: List<T>, element: T): List<T> = list + element
}

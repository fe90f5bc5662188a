// R8's names for Kotlin function types in the app's composables: `a_2` = () -> Unit, `f_2` = a text field's decoration box (inner field, composer, flags).
package u9

typealias a_2 = () -> Unit

interface f_2 {
    fun a(p1: Any?, p2: Any?, p3: Any?): Any
}

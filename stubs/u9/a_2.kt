// Stand-in names for kotlin.jvm.functions.Function0 and Function1: R8's names (`a_2`, `c_2`).
package u9

typealias a_2 = () -> Unit

typealias c_2<P, R> = (P) -> R

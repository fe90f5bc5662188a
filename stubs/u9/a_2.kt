// Stand-in name for kotlin.jvm.functions.Function0: R8's name (`a_2`).
package u9

typealias a_2 = () -> Unit

// Stand-in name for kotlin.jvm.functions.Function1: R8's name (`c_2`).
package u9

typealias c_2 = (Any?) -> Any?

// Stand-in name for kotlin.jvm.functions.Function2: R8's name (`e_2`).
package u9

interface e_2 : (Any?, Any?) -> Any?

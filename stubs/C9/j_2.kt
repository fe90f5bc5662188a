// Stand-in for R8's merged no-op lambdas (`C9.j_2`): kind 22 is the default onCheckedChange of the
// app's switch, which does nothing.
package C9

class j_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Unit
}

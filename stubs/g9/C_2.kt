// Stand-in name for kotlin.Unit: R8's class name (`C_2.a` = Unit).
package g9

object C_2 {
    @JvmField val a: Unit = Unit
}

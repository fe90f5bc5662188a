// Stand-in for the Compose runtime on this host: R8's name for Composer.Companion (`a` = Empty).
package V

object l_2 {
    @JvmField val a: Any = runtime.Slots.EMPTY
}

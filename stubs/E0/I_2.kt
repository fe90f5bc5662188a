// Stand-in for compose-ui's ContentScale under R8's names (`I_2`; `i.b`, `i.c` two of its values).
package E0

class I_2

object i {
    @JvmField val b = I_2()
    @JvmField val c = I_2()
}

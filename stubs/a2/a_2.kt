// R8's name for CreationExtras.Empty (`a2.a_2.c`): an alias.
package a2

object a_2 {
    @JvmField val c: androidx.lifecycle.viewmodel.CreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
}

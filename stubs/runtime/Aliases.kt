// An invented name for the Compose runtime's Composer.Empty: an alias.
package runtime

object ComposeEmpty {
    @JvmField val marker: Any = Slots.EMPTY
}

/** MutableState of any value, for code that names a snapshot state's class raw. */
typealias AnyState = androidx.compose.runtime.MutableState<*>

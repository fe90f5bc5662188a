// An invented name for the Compose runtime's Composer.Empty: an alias.
package runtime

object ComposeEmpty {
    @JvmField val marker: Any = Slots.EMPTY
}

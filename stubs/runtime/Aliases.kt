// Invented names for the Compose runtime's Composer.Empty and Updater.set: aliases.
package runtime

object ComposeEmpty {
    @JvmField val marker: Any = Slots.EMPTY
}

object ComposeUpdater {
    @JvmStatic fun set(composer: UiComposer, value: Any?, setter: Any?) = composer.apply(value, setter)
}

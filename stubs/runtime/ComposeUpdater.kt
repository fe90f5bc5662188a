// Stand-in for the Compose runtime's Updater.set on this host (an invented name).
package runtime

object ComposeUpdater {
    @JvmStatic fun set(composer: V.p_2, value: Any?, setter: Any?) = composer.apply(value, setter)
}

// Stand-in for the Compose runtime on this host: R8-merged runtime helpers (`U` = Updater.set,
// `Y` = updateChangedFlags).
package V

object d_2 {
    @JvmStatic fun U(composer: p_2, value: Any?, setter: Any?) = composer.apply(value, setter)
    @JvmStatic fun Y(flags: Int): Int = flags
}

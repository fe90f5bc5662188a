// Stand-in for the Compose runtime on this host: R8's name for the inlined Updater.set of the
// compound key hash (`m`).
package t

object o_2 {
    @JvmStatic fun m(value: Int, composer: V.p_2, hash: Int, setter: G0.h_2) {
        composer.updateRememberedValue(value)
        composer.apply(hash, setter)
    }
}

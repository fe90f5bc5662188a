// Stand-in for the Compose runtime on this host: R8's names for the inlined Updater.set of the
// compound key hash (`m`) and for ending a group and starting the next replace group, giving its
// remembered value (`f`).
package t

object o_2 {
    /** Ends a group, starts the next replace group and gives the state's value. */
    @JvmStatic fun g(composer: V.p_2, isNode: Boolean, key: Int, state: Any?): Any? {
        composer.end(isNode)
        composer.startReplaceGroup(key)
        return (state as androidx.compose.runtime.State<*>).value
    }

    @JvmStatic fun m(value: Int, composer: V.p_2, hash: Int, setter: G0.h_2) {
        composer.updateRememberedValue(value)
        composer.apply(hash, setter)
    }

    @JvmStatic fun f(key: Int, composer: V.p_2, isNode: Boolean): Any? {
        composer.end(isNode)
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}

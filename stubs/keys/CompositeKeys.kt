// Stand-in for the Compose runtime's inlined Updater.set of the compound key hash on this host
// (an invented name; the same as t.o_2.m).
package keys

object CompositeKeys {
    @JvmStatic fun update(value: Int, composer: V.p_2, hash: Int, setter: G0.h_2) = t.o_2.m(value, composer, hash, setter)
}

// An invented name for the node's compound-key-hash setter call (`t.o_2.m`): an alias.
package keys

object CompositeKeys {
    @JvmStatic fun update(value: Int, composer: V.p_2, hash: Int, setter: G0.h_2) = t.o_2.m(value, composer, hash, setter)
}

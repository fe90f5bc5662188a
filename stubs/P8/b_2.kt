// Stand-in for the Compose runtime on this host: R8's merged helper (`b_2.h`) that reads a string
// resource inside a replace group of its own.
package P8

object b_2 {
    @JvmStatic fun h(composer: V.p_2, key: Int, id: Int, same: V.p_2, isNode: Boolean): String {
        composer.startReplaceGroup(key)
        val text = composer.host.context.getString(id)
        composer.end(isNode)
        return text
    }
}

// Stand-in for the Compose runtime on this host: R8's name for Composer (`V.p_2`), the same
// composer as runtime.UiComposer under its minified member names.
package V

import android.view.ViewGroup
import runtime.RestartScope
import runtime.UiComposer

open class p_2(host: ViewGroup) : UiComposer(host) {
    /** inserting */
    @JvmField var O = true
    /** compoundKeyHash */
    @JvmField var P = 0

    override fun sync() {
        O = inserting
        P = compoundKeyHash
    }

    override fun newScope(): RestartScope = h0_2()

    fun x(): Boolean = isSkipping()
    fun L() = skipToGroupEnd()
    fun Q(key: Int) = startReplaceGroup(key)
    fun R(key: Int) = startReplaceableGroup(key)
    fun S(key: Int): p_2 { startRestartGroup(key); return this }
    fun r(): h0_2? = endRestartGroup() as h0_2?
    fun p(isNode: Boolean) = endGroup(isNode)
    fun G(): Any? = rememberedValue()
    fun a0(value: Any?) = updateRememberedValue(value)
    fun f(value: Any?): Boolean = changed(value)
    fun h(value: Any?): Boolean = changedInstance(value)
    fun d(value: Int): Boolean = changed(value)
    fun e(value: Long): Boolean = changed(value)
    fun g(value: Boolean): Boolean = changed(value)
    fun k(local: Any?): Any? = consume(local)
    fun N() = startDefaults()
    fun q() = endDefaults()
    fun w(): Boolean = defaultsInvalid
    fun m(): d0_2 = d0_2
    fun U() = startReusableNode()
    fun l(factory: Any?) = createNode(factory)
    fun d0() = useNode()
}

/** RecomposeScope: `d` is the restart block. */
class h0_2 : RestartScope() {
    @JvmField var d: Any? = null
}

/** CompositionLocalMap. */
object d0_2

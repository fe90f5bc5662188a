// Stand-in for the Compose runtime on this host: R8's name for ComposableLambdaImpl (`a_2`). The
// block runs in a restart group of the stand-in composer, with the composer and changed flags
// last (two arguments, three for a lazy item's scope, or four for a navigation destination's scope
// and back-stack entry or a lazy item's scope and index);
// composelambda.RestartableLambda is the same class under its invented name.
package d0

import runtime.UiComposer

open class a_2(val key: Int, var block: Any, val tracked: Boolean) :
    (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposer
        c.startRestartGroup(key)
        val result = (block as (Any?, Any?) -> Any?).invoke(c, changed)
        c.endRestartGroup()
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposer
        c.startRestartGroup(key)
        val result = (block as (Any?, Any?, Any?) -> Any?).invoke(p1, c, changed)
        c.endRestartGroup()
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposer
        c.startRestartGroup(key)
        val result = (block as (Any?, Any?, Any?, Any?) -> Any?).invoke(p1, p2, c, changed)
        c.endRestartGroup()
        return result
    }
}

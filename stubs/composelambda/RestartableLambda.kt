// Stand-in for the Compose runtime on this host: ComposableLambdaImpl (`RestartableLambda`) and
// rememberComposableLambda (`RestartableLambdas.remember`). The block runs in a restart group.
package composelambda

import runtime.UiComposer

class RestartableLambda(val key: Int, var block: Any, val tracked: Boolean) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposer
        c.startRestartGroup(key)
        val result = (block as (Any?, Any?) -> Any?).invoke(c, changed)
        c.endRestartGroup()
        return result
    }
}

object RestartableLambdas {
    @JvmStatic
    fun remember(key: Int, block: Any, composer: UiComposer): RestartableLambda {
        composer.startReplaceGroup(key)
        var lambda = composer.rememberedValue()
        if (lambda === runtime.Slots.EMPTY) {
            lambda = RestartableLambda(key, block, true)
            composer.updateRememberedValue(lambda)
        } else (lambda as RestartableLambda).block = block
        composer.endGroup()
        return lambda
    }
}

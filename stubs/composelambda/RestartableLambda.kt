// Stand-in for the Compose runtime on this host: ComposableLambdaImpl (`RestartableLambda`, the
// same class as R8's d0.a_2) and rememberComposableLambda (`RestartableLambdas.remember`). The
// block runs in a restart group.
package composelambda

import runtime.UiComposer

class RestartableLambda(key: Int, block: Any, tracked: Boolean) : d0.a_2(key, block, tracked)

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

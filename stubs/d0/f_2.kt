// Stand-in for the Compose runtime on this host: R8's name for rememberComposableLambda (`f_2.b`),
// the same as composelambda.RestartableLambdas.remember.
package d0

object f_2 {
    @JvmStatic fun b(key: Int, block: Any, composer: V.p_2): a_2 = composelambda.RestartableLambdas.remember(key, block, composer)
}

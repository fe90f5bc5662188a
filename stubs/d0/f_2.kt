// Stand-in for the Compose runtime on this host: R8's name for rememberComposableLambda
// (`f_2.b`): the block as a composable lambda of the stand-in (d0.a_2).
package d0

object f_2 {
    @JvmStatic fun b(key: Int, block: Any, composer: V.p_2): a_2 = composer.remember(key) { a_2(key, block, true) }.also { it.block = block }
}

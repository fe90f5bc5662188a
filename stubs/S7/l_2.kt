// Stand-in for androidx.compose.ui.res on this host: R8's name for stringResource (`l_2.K`).
package S7

object l_2 {
    @JvmStatic fun K(id: Int, composer: V.p_2): String = composer.host.context.getString(id)
}

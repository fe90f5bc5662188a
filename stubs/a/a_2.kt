// Stand-in for compose-ui text on this host: R8's names for the `sp` unit (`G`, a packed TextUnit)
// and a text with size, colour, line height and background (`c`); only the words are shown.
package a

object a_2 {
    @JvmStatic fun G(value: Int): Long = value.toLong()
    @JvmStatic fun c(text: String, fontSize: Long, weight: Any?, color: Long, lineHeight: c1.m_2, background: o0.t_2, composer: V.p_2, changed: Int) =
        composer.emitText(text, null)
}

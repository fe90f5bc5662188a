package app.permission

/** The toast's content (kind 0): its words in the popup. */
class ToastContent(val kind: Int, val modifier: h0.o_2, val text: String) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        h9.m_2.t(text, modifier, 0L, null, 0, 0, composer as V.p_2, 0, 0)
        return Unit
    }
}

// Stand-in for compose-ui's Popup under R8's name (`g1.n_2.b`, `g1.B_2` = PopupProperties) in plain
// form for the stand-in composer: its content stands in the screen where the popup is called.
package g1

class B_2(val flags: Int, val focusable: Boolean)

object n_2 {
    @JvmStatic fun b(alignment: Any?, offset: Long, onDismiss: Any?, properties: B_2, content: Any, composer: V.p_2, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Any?).invoke(composer, 0)
    }
}

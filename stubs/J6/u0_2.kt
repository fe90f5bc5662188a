// Stand-in for the app's confirm dialog (R8's `J6.u0_2.h`, written for real Compose) in plain form
// for the stand-in composer: while it is shown, its words and its two buttons stand in the screen.
package J6

import ui.UiModifier

object u0_2 {
    @JvmStatic fun h(
        title: Int, icon: Int, text: Int, onConfirm: () -> Unit, onDismiss: () -> Unit, a: Boolean, b: Boolean, c: Any?,
        composer: V.p_2, changed: Int, defaults: Int,
    ) {
        val context = composer.host.context
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(null) else composer.useNode()
        composer.emitText(context.getString(text), null)
        composer.emitText(context.getString(android.R.string.ok), UiModifier { onConfirm() })
        composer.emitText(context.getString(android.R.string.cancel), UiModifier { onDismiss() })
        composer.end(true)
    }
}

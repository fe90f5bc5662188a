// Stand-in for the app's confirm dialog (R8's `J6.u0_2.h`, written for real Compose) in plain form
// for the stand-in composer: while it is shown, its words and its two buttons stand in the screen.
// Also the app's message dialog (`d`, its source in no file) and core-ktx's Drawable.toBitmap (`d0`).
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

    @JvmStatic fun d0(drawable: android.graphics.drawable.Drawable): android.graphics.Bitmap = android.graphics.Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
        .also { drawable.setBounds(0, 0, it.width, it.height); drawable.draw(android.graphics.Canvas(it)) }

    /** [title] and [message], with a button for [confirmText] ([onConfirm]) and one for [dismissText] ([onDismiss]) when given. */
    @JvmStatic
    fun d(
        title: String?, message: String?, dismissible: Boolean, confirmText: String?, dismissText: String?,
        onConfirm: (() -> Unit)?, onDismiss: (() -> Unit)?, a: Boolean, b: Boolean, c: Any?,
        composer: V.p_2, changed: Int, defaults: Int,
    ) {
        composer.S(-1751268231)
        composer.U()
        if (composer.O) composer.l(G0.i.b) else composer.d0()
        title?.let { composer.emitText(it, null) }
        message?.let { composer.emitText(it, null) }
        if (confirmText != null) composer.emitText(confirmText, onConfirm?.let { ui.UiModifier(it) })
        if (dismissText != null) composer.emitText(dismissText, onDismiss?.let { ui.UiModifier(it) })
        composer.p(true)
        composer.r()
    }
}

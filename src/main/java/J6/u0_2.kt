package J6

/**
 * The app's message dialog (R8 moved it into this class; its source is in no file), and core-ktx's
 * Drawable.toBitmap (`d0`).
 */
object u0_2 {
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

package J6

/**
 * The app picker's load-error notice (R8 moved it into this class; its source is in no file), and
 * core-ktx's Drawable.toBitmap (`d0`).
 */
object u0_2 {
    @JvmStatic fun d0(drawable: android.graphics.drawable.Drawable): android.graphics.Bitmap = android.graphics.Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
        .also { drawable.setBounds(0, 0, it.width, it.height); drawable.draw(android.graphics.Canvas(it)) }

    /** The notice's words ([text], e.g. "Retry"). */
    @JvmStatic
    fun d(
        modifier: h0.o_2?, text: String, enabled: Boolean, a: Any?, b: Any?, c: Any?, d: Any?, e: Boolean, f: Boolean, g: Any?,
        composer: V.p_2, changed: Int, defaults: Int,
    ) = composer.emitText(text, modifier)
}

/*
 * Builds a TextView for the given context whose text comes from B1.c_2.a and whose links respond
 * to taps through LinkMovementMethod. Size, color and the inter_font typeface are always set,
 * while line spacing and link color are applied only when their nullable properties are non-null.
 */
package app.permission

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView

class LinkTextViewFactory(
    val text: String,
    val textSize: Long,       // TextUnit का packedValue
    val textColor: Long,      // Color से Long
    val lineSpacing: c1.m_2?, // TextUnit nullable
    val linkColor: o0.t_2?    // Color nullable
) : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        val textView = TextView(context).apply {
            this.text = B1.c_2.a(this@LinkTextViewFactory.text, 0)
            movementMethod = LinkMovementMethod.getInstance()
            setTextSize(c1.m_2.c(this@LinkTextViewFactory.textSize))
            typeface = u1.m_2.a(context, R.font.inter_font)
            setTextColor(o0.o_2.C(textColor))
            // The extracted value is added as extra spacing, while 0.9f scales the line height to
            // 90%.
            if (lineSpacing != null) {
                // लाइन स्पेसिंग के लिए packed value से float निकालें
                setLineSpacing(c1.m_2.c(lineSpacing.a_4), 0.9f)
            }
            if (linkColor != null) {
                setLinkTextColor(o0.o_2.C(linkColor.a))
            }
        }
        return textView
    }
}

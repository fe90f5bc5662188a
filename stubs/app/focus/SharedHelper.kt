// Stand-in for androidx.compose.ui.platform.ComposeView on this host, under the invented name the
// lock-screen service uses (`app.focus.SharedHelper`): a FrameLayout whose compiler-form content
// is composed by the stand-in composer; the composition ends when the view leaves its window.
package app.focus

import android.content.Context
import android.widget.FrameLayout
import app.compose.state2.ComposeContext
import runtime.UiComposer

class SharedHelper(context: Context) : FrameLayout(context) {
    var composer: UiComposer? = null

    @Suppress("UNCHECKED_CAST")
    fun setContent(content: Any) {
        composer?.dispose()
        composer = ComposeContext(this).also { c -> c.setContent { (content as (Any?, Any?) -> Any?).invoke(it, 0) } }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        composer?.dispose()
        composer = null
    }
}

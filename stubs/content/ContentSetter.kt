// Stand-in for androidx.activity.compose.setContent on this host: the content is composed by the
// stand-in composer into a FrameLayout that becomes the activity's content view.
package content

import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.compose.state2.ComposeContext
import runtime.UiComposer

object ContentSetter {
    @JvmStatic
    fun setContent(activity: Activity, content: Any): UiComposer {
        val host = FrameLayout(activity)
        activity.setContentView(host)
        val composer = ComposeContext(host)
        @Suppress("UNCHECKED_CAST")
        composer.setContent { (content as (Any?, Any?) -> Any?).invoke(it, 0) }
        // Effects end and DisposableEffect's onDispose runs when the activity is destroyed.
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) composer.dispose()
        })
        return composer
    }
}

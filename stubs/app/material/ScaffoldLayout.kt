// Stand-in for material3's Scaffold on this host, under an invented name (`ScaffoldLayout`): the
// arguments in the order the call site passes them; only the content is composed (no bars here).
package app.material

import runtime.UiComposer

object ScaffoldLayout {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Scaffold(
        elevation: Float, changed: Int, defaults: Int, containerColor: Long, contentColor: Long,
        composer: UiComposer, content: Any, modifier: Any?, topBar: Any?, bottomBar: Any?,
    ) {
        composer.startRestartGroup(-1219521777)
        (content as (Any?, Any?) -> Any?).invoke(composer, 0)
        composer.endRestartGroup()
    }
}

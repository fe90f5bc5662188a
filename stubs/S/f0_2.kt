// Stand-in for material3's Scaffold on this host: R8's name (`f0_2.a`), with the arguments in the
// order the call sites pass them; only the content is composed (no bars here).
package S

import runtime.UiComposer

object f0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        elevation: Float, changed: Int, defaults: Int, containerColor: Long, contentColor: Long,
        composer: UiComposer, content: Any, modifier: Any?, topBar: Any?, bottomBar: Any?,
    ) {
        composer.startRestartGroup(-1219521777)
        (content as (Any?, Any?) -> Any?).invoke(composer, 0)
        composer.endRestartGroup()
    }
}

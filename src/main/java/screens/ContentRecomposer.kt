package screens

import pony.tothemoon.focusguard.MainActivity
import runtime.UiComposer

/** Restart block of a composable of the main activity: [kind] 1 replays Content. */
class ContentRecomposer(val activity: MainActivity, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        activity.Content(changed or 1, composer as UiComposer)
        return Unit
    }
}

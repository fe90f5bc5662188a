/*
 * Sets the window state's paused flag for two seconds, then clears it.
 */
package app.lockscreen

import kotlinx.coroutines.delay

class FlagToggleCoroutine(private val state: WindowState) {
    suspend fun run() {
        state.paused = true
        delay(2000L)
        state.paused = false
    }
}

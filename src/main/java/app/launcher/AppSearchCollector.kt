/*
 * Hands a flow to R0_2.d together with a GestureCallback built around listState.
 */
package app.launcher

import app.gesture.GestureCallback

internal class AppSearchCollector(
    private val listState: m0.g_2
) {
    suspend fun collect(flow: A0.M_2) {
        flow.R0_2.d(
            flow,
            GestureCallback(8, listState)
        )
    }
}

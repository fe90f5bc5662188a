/*
 * Coroutine body that, while visibleState reads true, waits intervalSeconds and then refreshes the
 * native loader if the view is shown. The state is rechecked only after each wait.
 */
package ads

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.State

class BannerRefreshJob(
    val intervalSeconds: Long,
    val view: View,
    val refresher: NativeAdLoader,
    val visibleState: State<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (visibleState.value) {
            delay(intervalSeconds * 1000L)
            if (view.isShown()) {
                refresher.refresh()
            }
        }
    }
}

package celebration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The finish celebration's effect: it shows for a while, then [onFinish] runs (the length is in no file: 3 s). */
class FinishDelayEffect(val onFinish: () -> Unit, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000L)
        onFinish()
    }
}

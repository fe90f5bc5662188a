/*
 * Reacts to the screen turning off by launching a TimerForegroundCheck in a background coroutine;
 * screenOffFilter is the matching filter for registering the receiver.
 */
package app.di

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.guard.TimerPrefs
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScreenOffReceiver(val mode: Int) : InjectingReceiver() {
    @Inject
    lateinit var lockRepository: TimerPrefs

    private val scope by lazy { CoroutineScope(Dispatchers.Default) }

    override fun onReceive(
        context: Context,
        intent: Intent?
    ) {
        super.onReceive(context, intent)
        // A null intent or any other action does nothing; launch returns at once, so onReceive
        // does not wait for the check.
        when (intent?.action) {
            Intent.ACTION_SCREEN_OFF -> scope.launch { TimerForegroundCheck(this@ScreenOffReceiver, context).run() }
        }
    }

    companion object {
        @JvmField
        val screenOffFilter = IntentFilter(Intent.ACTION_SCREEN_OFF)
    }
}

package com.facebook.appevents

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import app.lockscreen.LoadAppSettingsCoroutine
import app.permission.MultiActionLambda
import app.ui.DeferredActionLambda
import kotlinx.coroutines.CoroutineScope
import pony.tothemoon.feature.timer.LockScreenService
import androidx.core.app.NotificationCompat
import app.helpers.m_2
import app.lockscreen.LockStateDefault
import app.lockscreen.ReservedStateObject
import lockscreen.TimerProgress
import pony.tothemoon.R

/**
 * App code that R8 merged into this class: `c` is the lock screen (compiler form), `u` shows a push message as a notification on the
 * app's notification channel; a tap opens the app.
 */
object g_2 {
    @JvmStatic
    fun u(context: Context, title: String, body: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel("lock_notification_channel", "lock_notification_channel", NotificationManager.IMPORTANCE_HIGH)
        )
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, "lock_notification_channel")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(launch?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE) })
            .build()
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }

    /**
     * The lock screen: the time left, the phone and SMS, the allowed apps, adding a minute
     * (premium), the emergency dismiss while its setting is on, and close once no time is left.
     */
    @JvmStatic
    fun c(
        screenState: MutableState<TimerProgress?>, items: List<*>, premium: Boolean, onAddTime: (Any?) -> Any?,
        onAppClick: (Any?) -> Any?, onClose: () -> Any?, onEmergency: () -> Any?, composer: V.p_2, changed: Int,
    ) {
        composer.S(-1460143237)
        val left = screenState.value?.remainingMillis ?: 0L
        val seconds = (left + 999) / 1000
        composer.U()
        if (composer.O) composer.l(G0.i.b) else composer.d0()
        V.d_2.U(composer, C.u_2.a(C.j_2.c, h0.b_2.n, composer, 48), G0.i.e)
        m_2.b(
            String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60),
            null, 0L, a1.g_2(3), 0, 0, composer, 0, 50,
        )
        fun button(text: String, onClick: () -> Any?) =
            m_2.b(text, androidx.compose.foundation.a_2.d(0, h0.l_2.a, null, onClick, true), 0L, null, 0, 0, composer, 0, 58)
        button(S7.l_2.K(R.string.lock_screen_phone, composer)) { onAppClick(LockStateDefault) }
        button(S7.l_2.K(R.string.lock_screen_sms, composer)) { onAppClick(ReservedStateObject) }
        for (item in items) button((item as app.lockscreen.LockAppSource).name) { onAppClick(item) }
        if (premium) button(S7.l_2.K(R.string.lock_screen_add_time, composer)) { onAddTime(60000L) }
        // Emergency dismiss, offered while its setting is on: 100 taps end the lock (MultiActionLambda
        // kind 3 counts them and runs onEmergency at the last), cancel keeps it (DeferredActionLambda 11).
        val service = composer.host.context as LockScreenService
        val available = composer.remember(-1460140001) { mutableStateOf(false) }
        val dialog = composer.remember(-1460140002) { mutableStateOf(false) }
        val remainedTimes = composer.remember(-1460140003) { mutableLongStateOf(100L) }
        val loadSetting: suspend CoroutineScope.() -> Unit = { available.value = LoadAppSettingsCoroutine(service).run() as Boolean }
        V.d_2.e(composer, Unit, loadSetting)
        if (available.value && !dialog.value) {
            button(S7.l_2.K(R.string.lock_screen_emergency_dismiss, composer)) { remainedTimes.longValue = 100L; dialog.value = true }
        }
        if (dialog.value) {
            m_2.b(S7.l_2.L(R.string.emergency_dismiss_taps, arrayOf(remainedTimes.longValue), composer), null, 0L, null, 0, 0, composer, 0, 58)
            button(S7.l_2.K(R.string.emergency_dismiss_tap, composer), MultiActionLambda({}, onEmergency, remainedTimes))
            button(S7.l_2.K(R.string.emergency_dismiss_cancel, composer), DeferredActionLambda(11, { dialog.value = false }, remainedTimes))
        }
        if (left <= 0L) button(S7.l_2.K(R.string.lock_screen_close, composer)) { onClose() }
        composer.p(true)
        composer.r()
    }
}
